/*
 * Runs on the UI thread, posted by QuestViewHolder.bindDetailsClick. It calls hideContent on the
 * holder's presenter and then attaches a QuestClickListener to the row's item_container, which
 * reads this runnable's context and position when the row is tapped.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import io.realm.Realm
import mobi.telvonia.pszczew.R

class BindClickRunnable(val holder: QuestViewHolder, val context: Context, val position: Int) : Runnable {

    override fun run() {
        var realms = Realm.getDefaultInstance()
        realms.beginTransaction()
        realms.commitTransaction()
        realms.close()
        holder.presenter.hideContent()
        val containerView = holder.itemView.findViewById<ConstraintLayout>(R.id.item_container)!!
        // The listener is given the runnable itself so it can read the context and position
        // captured at bind time; re-binding a recycled row replaces the earlier listener.
        containerView.setOnClickListener(QuestClickListener(this))
    }

}

/*
 * Forwards a tap on a row to the presenter's showPoint, using the holder's adapter position as it
 * stands when the tap happens.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.view.View

internal class PointClickListener(private val binder: ClickBindRunnable) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.holder.questPresenter.showPoint(binder.holder.adapterPosition)
    }
}

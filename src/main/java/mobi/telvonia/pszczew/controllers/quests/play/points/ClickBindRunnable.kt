/*
 * Attaches a click listener to the row's container on the UI thread, so a tap reports the row's
 * position to the presenter.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import androidx.constraintlayout.widget.ConstraintLayout
import mobi.telvonia.pszczew.R

internal class ClickBindRunnable(val holder: QuestPointHolder) : Runnable {
    override fun run() {
        holder.itemView.findViewById<ConstraintLayout>(R.id.container)!!.setOnClickListener(PointClickListener(this))
    }
}

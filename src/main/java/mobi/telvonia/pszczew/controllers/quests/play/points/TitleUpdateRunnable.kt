/*
 * Sets the row's title text on the UI thread. The holder's setTitle posts it for the presenter.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import androidx.appcompat.widget.AppCompatTextView
import mobi.telvonia.pszczew.R

internal class TitleUpdateRunnable(private val holder: QuestPointHolder, private val text: String) :
    Runnable {
    override fun run() {
        holder.itemView.findViewById<AppCompatTextView>(R.id.point_title)!!.text = text
    }
}

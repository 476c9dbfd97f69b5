/*
 * Sets the row's title text when run; setTitle posts it to the UI thread, and a missing title view
 * throws.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.widget.TextView
import mobi.telvonia.pszczew.R

class TitleTextRunnable(private val holder: QuestViewHolder, private val text: String) : Runnable {
    override fun run() {
        val view = holder.itemView.findViewById<TextView>(R.id.title)!!
        view.text = text
    }

}

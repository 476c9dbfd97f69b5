/*
 * Applies a bold font and a 1.4 text-size scale to a row's title view, using the view's own
 * context; QuestViewHolder posts it from its init block.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.view.View
import android.widget.TextView
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.utils.ViewUtils

class TitleStyleRunnable(private val v: View) : Runnable {

    override fun run() {
        val c = v.context
        ViewUtils.setFont(ViewUtils.FontStyle.bold, v.findViewById<TextView>(R.id.title))
        ViewUtils.scaleTextSize(c, 1.4f, v.findViewById<TextView>(R.id.title))
    }
}

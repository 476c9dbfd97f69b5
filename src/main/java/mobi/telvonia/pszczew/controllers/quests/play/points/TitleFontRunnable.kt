/*
 * Styles a new row's title once, when the holder is created, setting the regular font and full
 * opacity. The holder's init posts it to the UI thread.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.utils.ViewUtils
import mobi.telvonia.pszczew.utils.ViewUtils.FontStyle

internal class TitleFontRunnable(private val itemView: View) : Runnable {
    override fun run() {
        ViewUtils.setFont(FontStyle.regular, itemView.findViewById<AppCompatTextView>(R.id.point_title))
        ViewUtils.applyAlpha(itemView.context, 1.0f, itemView.findViewById<AppCompatTextView>(R.id.point_title))
    }
}

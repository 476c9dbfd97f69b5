/*
 * Holds one quest row and implements QuestItemView so the presenter can fill it. The init block
 * styles the row once per holder: colors, fonts, text sizes, white-tinted SVG icons, and a
 * circular badge for the reached counter, which starts hidden. setTime, setLength and the reached
 * methods write to views directly, while title, image and click binding are posted to the UI
 * thread through the small Runnable classes. The context must be a MainActivity, since several
 * methods cast it.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.utils.svg.SvgDrawableLoader
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.activities.main.MainActivity
import mobi.telvonia.pszczew.controllers.quests.list.QuestPresenter
import mobi.telvonia.pszczew.start_section.data.config.AppIcon
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo
import mobi.telvonia.pszczew.utils.DimenUtils
import mobi.telvonia.pszczew.utils.ViewUtils

class QuestViewHolder(itemView: View, private val context: Context, val presenter: QuestPresenter) : RecyclerView.ViewHolder(itemView), QuestItemView {

    init {
        (context as MainActivity).runOnUiThread(TitleStyleRunnable(itemView))

        // The !! makes a layout without item_container fail when the holder is created rather than
        // later.
        val cl = itemView.findViewById<ConstraintLayout>(R.id.item_container)!!
        cl.setBackgroundColor(ViewUtils.getColor(context, ViewUtils.ThemeColor.kolor2))

        ViewUtils.scaleTextSize(context, 1.6f,
                itemView.findViewById(R.id.title))

        ViewUtils.scaleTextSize(context, 1.3f,
                itemView.findViewById(R.id.reached))

        ViewUtils.setFont(ViewUtils.FontStyle.light,
                itemView.findViewById(R.id.time_text),
                itemView.findViewById(R.id.length_text))

        ViewUtils.setFont(ViewUtils.FontStyle.regular, itemView.findViewById(R.id.title),
                itemView.findViewById(R.id.reached))

        val timeText = itemView.findViewById<TextView>(R.id.time_text)!!
        timeText.setTextColor(ContextCompat.getColor(context, R.color.karta_white))
        val lengthText = itemView.findViewById<TextView>(R.id.length_text)!!
        lengthText.setTextColor(ContextCompat.getColor(context, R.color.karta_white))

        ViewUtils.scaleTextSize(context, 0.75f,
                itemView.findViewById(R.id.length_text),
                itemView.findViewById(R.id.time_text))

        val timeDrawable = SvgDrawableLoader(AppInfo.getSVGFile(AppIcon.i_route_time).absolutePath).load(context)
        // load can return null, in which case the time icon is simply left unset.
        timeDrawable?.let {
            it.setColorFilter(ContextCompat.getColor(context, R.color.karta_white), PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(R.id.time_image)!!.background = it
        }

        val lengthDrawable = SvgDrawableLoader(AppInfo.getSVGFile(AppIcon.i_route_distance).absolutePath).load(context)
        lengthDrawable?.let {
            it.setColorFilter(ContextCompat.getColor(context, R.color.karta_white), PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(R.id.length_image)!!.background = it
        }

        val drawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border_filled)
        // The cast requires the resource to be a GradientDrawable. A dash width and gap of 0 give
        // a solid 3dp white ring, and the fill matches the row background color.
        val gradient = drawable as GradientDrawable
        gradient.setStroke(DimenUtils.dpToPx(context, 3), ContextCompat.getColor(context, R.color.karta_white), 0f, 0f)
        gradient.setColor(ViewUtils.getColor(context, ViewUtils.ThemeColor.kolor2))
        val reached = itemView.findViewById<TextView>(R.id.reached)!!
        reached.background = drawable
        // Stays hidden until showReached is called.
        reached.visibility = View.GONE
    }

    /**
     * Posted so the click binding runs on the UI thread, and the click needs this holder's
     * position.
     */
    override fun bindDetailsClick(position: Int, context: Context) {
        (context as MainActivity).runOnUiThread(BindClickRunnable(this, context, position))
    }

    override fun hideReached(position: Int) {
        val textView = itemView.findViewById<TextView>(R.id.reached)!!
        textView.visibility = View.GONE
    }

    override fun showReached(position: Int, length: Int) {
        val textView = itemView.findViewById<TextView>(R.id.reached)!!
        textView.visibility = View.VISIBLE
        // For example, position 3 and length 7 show "3/7".
        textView.text = "$position/$length"
    }

    override fun setImageUrl(imageUrl: String) {
        (context as MainActivity).runOnUiThread(ImageLoadRunnable(this, imageUrl))
    }

    override fun setTime(time: String) {
        // time is read as minutes in a numeric string; toInt drops any fraction, and a non-numeric
        // string throws NumberFormatException.
        val timeD = time.toDouble()
        val h = timeD.toInt() / 60
        val m = timeD.toInt() % 60
        // For example, "135.5" becomes 135, giving h 2 and m 15 and the text "2 H 15 MIN"; "45"
        // gives h 0 and shows "45 MIN".
        if (h != 0) {
            itemView.findViewById<TextView>(R.id.time_text)!!.text = "$h H $m MIN"
        } else {
            itemView.findViewById<TextView>(R.id.time_text)!!.text = "$m MIN"
        }
    }

    override fun setLength(length: String) {
        val textView = itemView.findViewById<TextView>(R.id.length_text)!!
        // The value is shown with two decimals in the default locale, so "2.5" becomes "2.50 KM"
        // and the separator may be a comma; no unit conversion is done here.
        val km = String.format("%.02f", length.toDouble())
        textView.text = "$km KM"
    }

    override fun setTitle(title: String) {
        (context as MainActivity).runOnUiThread(TitleTextRunnable(this, title))
    }

    /**
     * Exposes the private context so ImageLoadRunnable can reach its application context.
     */
    fun contextOf() = context

}

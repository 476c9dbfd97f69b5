/*
 * Switches a point row between display states on the UI thread. State 0 shows only the title.
 * States 1 and 2 hide the title and show the hover overlay with a marker icon, walking for 1 and
 * help for 2. Any other value changes no visibility and only invalidates the container. The
 * holder's setState posts this runnable. The holder's QuestPoints handler applies the same layout
 * as state 0 directly.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import mobi.telvonia.pszczew.R

internal class PointStateRunnable(private val holder: QuestPointHolder, private val state: Int) :
    Runnable {
    override fun run() {
        // Each branch sets all three views explicitly, because a recycled row may still have the
        // visibility left by the point it showed before.
        when (state) {
            // title only, no marker
            0 -> {
                holder.itemView.findViewById<View>(R.id.point_hover_view)!!.visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.point_mark)!!.visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.point_title)!!.visibility =
                    View.VISIBLE
            }
            // marker with the walking icon
            1 -> {
                // The vector icon is inflated against the row's theme. States 1 and 2 differ only
                // in which drawable they use.
                val icon = VectorDrawableCompat.create(
                    holder.itemView.context.resources,
                    R.drawable.ic_directions_walk_black_24dp,
                    holder.itemView.context.theme
                )
                holder.itemView.findViewById<ImageView>(R.id.point_mark)!!.setImageDrawable(icon)
                holder.itemView.findViewById<View>(R.id.point_hover_view)!!.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.point_mark)!!.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.point_title)!!.visibility =
                    View.GONE
            }
            // marker with the help icon
            2 -> {
                val icon = VectorDrawableCompat.create(
                    holder.itemView.context.resources,
                    R.drawable.ic_help_black_24dp,
                    holder.itemView.context.theme
                )
                holder.itemView.findViewById<ImageView>(R.id.point_mark)!!.setImageDrawable(icon)
                holder.itemView.findViewById<View>(R.id.point_hover_view)!!.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.point_mark)!!.visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.point_title)!!.visibility =
                    View.GONE
            }
        }
        // Asks for a redraw of the whole row after the visibility changes, whatever state was
        // applied.
        holder.itemView.findViewById<ConstraintLayout>(R.id.container)!!.invalidate()
    }
}

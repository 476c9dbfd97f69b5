package mobi.telvonia.pszczew.controllers.quests.play.points

import android.graphics.drawable.Drawable
import android.widget.ImageView
import c.a.a.e_2
import c.a.a.f.h_2
import c.a.a.m
import mobi.telvonia.pszczew.R

internal class ImageLoadRunnable(private val holder: QuestPointHolder, private val url: String) :
    Runnable {
    override fun run() {
        // Loads nothing when the item layout has no image view, so such layouts bind without
        // failing.
        if (holder.itemView.findViewById<ImageView>(R.id.image) != null) {
            val request: m<Drawable> = e_2
                .b(holder.context.applicationContext)
                .a(url)
                .a(h_2.U())
            request.a(holder.itemView.findViewById<ImageView>(R.id.image))
        }
    }
}

/*
 * Loads a remote image into the row's image view with Glide, cropped to fill the view from the
 * center. The holder's loadImage posts it to the UI thread.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import mobi.telvonia.pszczew.R

internal class ImageLoadRunnable(private val holder: QuestPointHolder, private val url: String) :
    Runnable {
    override fun run() {
        // Rows whose layout has no image view skip loading. The request uses the application
        // context, so Glide does not tie it to the activity's lifecycle.
        if (holder.itemView.findViewById<ImageView>(R.id.image) != null) {
            val request: RequestBuilder<Drawable> = Glide
                .with(holder.context.applicationContext)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
            request.into(holder.itemView.findViewById<ImageView>(R.id.image)!!)
        }
    }
}

/*
 * Loads the image at url into the row's image view with Glide, center-cropped, when run;
 * QuestViewHolder.setImageUrl posts it to the UI thread.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.telvonia.pszczew.R

class ImageLoadRunnable(private val holder: QuestViewHolder, private val url: String) : Runnable {

    override fun run() {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.image)
        // If the layout has no image view, nothing is loaded.
        imageView?.let {
            // The request uses the application context, so it is not bound to an activity's
            // lifecycle.
            Glide.with(holder.contextOf().applicationContext)
                    .load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView)
        }
    }
}

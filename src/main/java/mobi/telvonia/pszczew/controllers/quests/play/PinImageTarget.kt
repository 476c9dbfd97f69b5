/*
 * Glide target that loads a pin bitmap into an ImageView at a fixed 250 by 250 pixels and then
 * shows the marker's info window.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.Marker

class PinImageTarget(
    private val imageView: ImageView,
    private val loadedListener: Marker
) : BaseTarget<Bitmap>() {
    public override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(250, 250)
    }

    /**
     * getSize answers at once, so no size request is ever pending and there is nothing to remove.
     */
    public override fun removeCallback(cb: SizeReadyCallback) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap is set before loadedListener.showInfoWindow(), so the image is already in place.
        imageView.setImageBitmap(bitmap)
        loadedListener.showInfoWindow()
    }
}

package mobi.telvonia.pszczew.controllers.quests.play

import android.graphics.Bitmap
import android.widget.ImageView

class PinImageTarget(
    private val imageView: ImageView,
    private val loadedListener: com.google.android.gms.maps.model.Marker
) : com.bumptech.glide.request.target.BaseTarget<Bitmap>() {
    /**
     * Always 250 by 250, whatever size imageView has.
     */
    public override fun getSize(cb: com.bumptech.glide.request.target.SizeReadyCallback) {
        cb.onSizeReady(250, 250)
    }

    public override fun removeCallback(cb: com.bumptech.glide.request.target.SizeReadyCallback) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        // The bitmap is set before loadedListener.showInfoWindow(), so the image is already in place.
        imageView.setImageBitmap(bitmap)
        loadedListener.showInfoWindow()
    }
}

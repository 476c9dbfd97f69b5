package mobi.telvonia.pszczew.controllers.quests.play

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Behaves like PinImageTarget: a fixed 250 by 250, and the bitmap is set before
 * loadedListener.showInfoWindow().
 */
internal class PointImageTarget(
    private val imageView: ImageView,
    private val loadedListener: com.google.android.gms.maps.model.Marker
) : com.bumptech.glide.request.target.BaseTarget<Bitmap>() {
    public override fun getSize(cb: com.bumptech.glide.request.target.SizeReadyCallback) {
        cb.onSizeReady(250, 250)
    }

    public override fun removeCallback(cb: com.bumptech.glide.request.target.SizeReadyCallback) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        imageView.setImageBitmap(bitmap)
        loadedListener.showInfoWindow()
    }
}

package mobi.telvonia.pszczew.controllers.quests.play

import android.graphics.Bitmap
import android.widget.ImageView

class PinImageTarget(
    private val imageView: ImageView,
    private val loadedListener: com.google.android.gms.maps.model.e_2
) : c.a.a.f.a.a_2<Bitmap>() {
    /**
     * Always 250 by 250, whatever size imageView has.
     */
    public override fun b(cb: c.a.a.f.a.g_2) {
        cb.a(250, 250)
    }

    public override fun a(cb: c.a.a.f.a.g_2) {
    }

    override fun a(bitmap: Bitmap, transition: c.a.a.f.b.d_2<in Bitmap>?) {
        // The bitmap is set before loadedListener.e(), so the image is already in place.
        imageView.setImageBitmap(bitmap)
        loadedListener.e()
    }
}

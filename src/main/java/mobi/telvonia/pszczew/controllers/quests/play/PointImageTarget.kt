package mobi.telvonia.pszczew.controllers.quests.play

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Behaves like PinImageTarget: a fixed 250 by 250, and the bitmap is set before
 * loadedListener.e().
 */
internal class PointImageTarget(
    private val imageView: ImageView,
    private val loadedListener: com.google.android.gms.maps.model.e_2
) : c.a.a.f.a.a_2<Bitmap>() {
    public override fun b(cb: c.a.a.f.a.g_2) {
        cb.a(250, 250)
    }

    public override fun a(cb: c.a.a.f.a.g_2) {
    }

    override fun a(bitmap: Bitmap, transition: c.a.a.f.b.d_2<in Bitmap>?) {
        imageView.setImageBitmap(bitmap)
        loadedListener.e()
    }
}

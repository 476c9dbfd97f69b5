/*
 * Runs when the fade-out of discover ends. It hides discover, shows the EAN text and image, and
 * starts the fade-in on containerColorDiscover. It then draws the owner's text as an EAN barcode.
 * Controller and text come from the owning ShowResultRunnable, and this listener only reads them.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import mobi.telvonia.pszczew.controllers.category_coupons.details.barcode.EanBitmapGenerator
import mobi.telvonia.pszczew.utils.ViewUtils

class BarcodeAnimationListener(
    private val owner: ShowResultRunnable,
    private val animation: AlphaAnimation
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        owner.controller.discover.setVisibility(View.GONE)
        owner.controller.eanText.setVisibility(View.VISIBLE)
        owner.controller.eanImage.setVisibility(View.VISIBLE)
        // This is the 300 ms fade-in built by ShowResultRunnable. Its own listener makes
        // containerColorDiscover visible as it starts.
        owner.controller.containerColorDiscover
            .startAnimation(this.animation)
        // discoverCode receives the text before any barcode is drawn, so it shows even if drawing
        // fails.
        owner.controller.discoverCode.setText(owner.text)
        // A WriterException leaves eanImage unchanged. The eanText steps after the catch still
        // run.
        try {
            // The text length picks the format: 8 characters give EAN_8 and 13 give EAN_13. Any
            // other length draws no barcode, and the !! throws if text is null.
            if (owner.text!!.length == 8) {
                // The bitmap is 800 by 120 pixels and is passed alternativeColor and then
                // primaryColor from the theme.
                owner.controller.eanImage.setImageBitmap(
                    EanBitmapGenerator.createBarcode(
                        owner.text,
                        BarcodeFormat.EAN_8,
                        800,
                        120,
                        ViewUtils.getColor(
                            owner.controller.getContext(),
                            ViewUtils.ThemeColor.alternativeColor
                        ),
                        ViewUtils.getColor(
                            owner.controller.getContext(),
                            ViewUtils.ThemeColor.primaryColor
                        )
                    )
                )
            }
            if (owner.text!!.length == 13) {
                owner.controller.eanImage.setImageBitmap(
                    EanBitmapGenerator.createBarcode(
                        owner.text,
                        BarcodeFormat.EAN_13,
                        800,
                        120,
                        ViewUtils.getColor(
                            owner.controller.getContext(),
                            ViewUtils.ThemeColor.alternativeColor
                        ),
                        ViewUtils.getColor(
                            owner.controller.getContext(),
                            ViewUtils.ThemeColor.primaryColor
                        )
                    )
                )
            }
        } catch (e: WriterException) {
            //ignored
        }

        // eanText is colored and filled whether or not a barcode was drawn.
        owner.controller.eanText
            .setTextColor(
                ViewUtils.getColor(
                    owner.controller.getContext(),
                    ViewUtils.ThemeColor.primaryColor
                )
            )
        owner.controller.eanText.setText(owner.text)
    }

    override fun onAnimationStart(animation: Animation) {

    }
}

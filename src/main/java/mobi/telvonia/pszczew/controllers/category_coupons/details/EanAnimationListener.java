/*
 * Runs when the discover button finishes fading out. It hides the button, shows the code text and
 * barcode views, and starts the fade-in held in animation on the code container. A barcode bitmap
 * is drawn only for codes of exactly 8 or 13 characters, as EAN-8 or EAN-13; codes of other
 * lengths show as text only.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import mobi.telvonia.pszczew.controllers.category_coupons.details.barcode.EanBitmapGenerator;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * Listener animacji przy odkrywaniu kodu kuponu
 */
class EanAnimationListener implements Animation.AnimationListener {

    /**
     * Instancja controllera
     */
    final CouponDetailsController controller;
    /**
     * Fade-in started at the end of the fade-out; ContainerShowListener makes the container
     * visible when it starts.
     */
    final AlphaAnimation animation;
    /**
     * Code text as passed to showCode, used both for display and for barcode encoding.
     */
    final String code;

    /**
     * Instancja controllera
     *
     * @param controller controller
     * @param animation animacja
     * @param code kod kuponu
     */
    EanAnimationListener(CouponDetailsController controller, AlphaAnimation animation, String code) {
        this.controller = controller;
        this.animation = animation;
        this.code = code;
    }

    /**
     * Start animacji
     *
     * @param animation animacja
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // Noop
    }

    /**
     * Zakonczenie animacji
     *
     * @param animation animacja
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Discover is removed from layout so the code container takes its place.
        this.controller.discover.setVisibility(View.GONE);
        this.controller.eanText.setVisibility(View.VISIBLE);
        this.controller.eanImage.setVisibility(View.VISIBLE);
        // The fade-in starts before the texts and bitmap are set; all of this runs in the same
        // callback.
        this.controller.containerColorDiscover.startAnimation(this.animation);
        this.controller.discoverCode.setText(this.code);
        try {
            // Length decides the format: "12345678" has 8 characters and becomes EAN-8; a
            // 12-character code matches neither branch and leaves eanImage unchanged.
            if (this.code.length() == 8) {
                // Bitmap is 800 by 120 pixels and uses the alternative and primary theme colors.
                Bitmap bitmap = EanBitmapGenerator.createBarcode(
                        this.code,
                        BarcodeFormat.EAN_8,
                        800 * 1,
                        120,
                        ViewUtils.getColor(this.controller.getContext(), ViewUtils.ThemeColor.alternativeColor),
                        ViewUtils.getColor(this.controller.getContext(), ViewUtils.ThemeColor.primaryColor)
                );
                this.controller.eanImage.setImageBitmap(bitmap);
            }
            // A separate check rather than else-if; both cannot hold for one code.
            if (this.code.length() == 13) {
                Bitmap bitmap = EanBitmapGenerator.createBarcode(
                        this.code,
                        BarcodeFormat.EAN_13,
                        800 * 1,
                        120,
                        ViewUtils.getColor(this.controller.getContext(), ViewUtils.ThemeColor.alternativeColor),
                        ViewUtils.getColor(this.controller.getContext(), ViewUtils.ThemeColor.primaryColor)
                );
                this.controller.eanImage.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            // Noop
        }
        // Reached even when encoding threw WriterException, so the code text still shows when no
        // barcode could be drawn.
        this.controller.eanText.setTextColor(ViewUtils.getColor(this.controller.getContext(), ViewUtils.ThemeColor.primaryColor));
        this.controller.eanText.setText(this.code);
    }

    /**
     * Powtorzenie sie animacji
     *
     * @param animation animacja
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Noop
    }
}

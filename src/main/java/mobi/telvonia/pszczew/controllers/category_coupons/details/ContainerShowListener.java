package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener animacji calego panelu
 */
class ContainerShowListener implements Animation.AnimationListener {

    final CouponDetailsController controller;

    /**
     * Instancja controllera
     *
     * @param controller controller
     */
    ContainerShowListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    /**
     * Start animacji
     *
     * @param animation animacja
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // The container becomes visible as the fade-in starts, so it rises from alpha 0 instead of
        // appearing all at once.
        this.controller.containerColorDiscover.setVisibility(View.VISIBLE);
    }

    /**
     * Koniec animacji
     *
     * @param animation animacja
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Noop
    }

    /**
     * Powtarzanie animacji
     *
     * @param animation Animacja
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Noop
    }
}

package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import mobi.telvonia.pszczew.activities.main.MainActivity;

/**
 * Listener zdjec
 */
class CouponImageListener implements RequestListener<Drawable> {

    final CouponDetailsController controller;

    /**
     * Objekt controllera
     *
     * @param controller controller
     */
    CouponImageListener(CouponDetailsController controller){
        this.controller = controller;
    }

    /**
     * Obsluga metody fail
     *
     * @param e blad
     * @param model model
     * @param target docelowy glide target
     * @param isFirstResource czy to pierwszy zasob
     * @return false
     */
    @Override
    public boolean onLoadFailed(
            GlideException e,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource) {
        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        // The postponed enter transition starts without the image too. Returning false leaves
        // failure handling to Glide, so its default error behaviour still applies to the target.
        return false;
    }

    /**
     * Gdy zdjecie ok
     *
     * @param resource resource
     * @param model model
     * @param target docelowy glide target
     * @param dataSource zródło danych
     * @param isFirstResource czy to pierwszy zasob
     * @return false
     */
    @Override
    public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource) {

        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        // The postponed enter transition starts once the image is ready. Returning false lets Glide
        // put the drawable into the target itself.
        return false;
    }
}

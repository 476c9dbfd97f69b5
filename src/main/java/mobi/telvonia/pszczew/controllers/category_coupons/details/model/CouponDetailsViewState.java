/*
 * Holds the loaded coupon for the details screen's view state. apply pushes nothing to the view,
 * so putting the coupon back on screen is left to whoever reads getCoupon.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details.model;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import mobi.telvonia.pszczew.controllers.category_coupons.details.CouponDetailsView;

/**
 * Stan widoku kuponu: przechowuje pobrany kupon, controller sam go ponownie wyswietla.
 */
public class CouponDetailsViewState implements ViewState<CouponDetailsView> {

    private CouponModel coupon;

    public CouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    @Override
    public void apply(CouponDetailsView view, boolean retained) {
        // Noop
    }
}

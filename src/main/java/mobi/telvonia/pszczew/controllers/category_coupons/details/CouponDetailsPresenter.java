/*
 * Drives the coupon details screen. loadCoupon, and refreshCoupon, which only repeats it, enqueue
 * getCouponDetails; activateCoupon enqueues useCoupon. Both requests carry the coupon id, and
 * their replies go to CouponCallback or StampCallback together with this presenter. The fetched
 * coupon is kept in the coupon field through setCoupon, and showCoupon pushes every part of it to
 * the view. Nothing is sent and nothing is shown while no view is attached.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.network.ApiService;

import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Prezenter szczegolow kuponu: pobiera kupon (coupons/details) i odkrywa go (coupons/usage)
 */
public class CouponDetailsPresenter extends MvpBasePresenter<CouponDetailsView> {

    final Long couponId;
    final boolean forceReload;
    final ApiService apiService;

    /**
     * Null until setCoupon runs; showCoupon reads it without a check, so it must only be called
     * after a coupon has been stored.
     */
    CouponModel coupon;

    boolean discovered;

    public CouponDetailsPresenter(Long couponId, boolean forceReload, ApiService apiService) {
        this.couponId = couponId;
        this.forceReload = forceReload;
        this.apiService = apiService;
    }

    /**
     * Pobranie kuponu z API
     */
    public void loadCoupon() {
        // With no attached view the request is skipped without notice; the attached view also
        // supplies the context for the base parameters.
        ifViewAttached(view -> apiService.getCouponDetails(createParams(view)).enqueue(new CouponCallback(this, view)));
    }

    /**
     * Ponowne pobranie kuponu
     */
    public void refreshCoupon() {
        loadCoupon();
    }

    /**
     * Wyswietlenie pobranego kuponu
     */
    public void showCoupon() {
        ifViewAttached(view -> {
            view.setCoupon(coupon);
            view.setTitle(coupon.getTitle());
            view.showDiscount(coupon.getCurrency(), coupon.getDiscount());
            view.showImage(coupon.getImage());
            view.showDescription(coupon.getDescription());
            view.showExpiration(coupon.getExpirationDate());
            // The numeric code is passed on as decimal text, for example 5901234123457 becomes
            // "5901234123457"; because it is held as a long, leading zeros cannot survive.
            view.enableDiscover(Long.toString(coupon.getCode()));
            view.showDiscoverButton();
        });
    }

    /**
     * Odkrycie kuponu (coupons/usage); kod pokazuje StampCallback
     *
     * @param activity aktywnosc
     */
    public void activateCoupon(Activity activity) {
        // Sends the same id parameter as loadCoupon, but to the usage request.
        ifViewAttached(view -> apiService.useCoupon(createParams(view)).enqueue(new StampCallback(this, view)));
    }

    public CouponModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    private JsonObject createParams(CouponDetailsView view) {
        JsonObject params = ApiUtils.createParams(view.getContext());
        // Every request from this presenter adds the coupon id under "id" beside the base
        // parameters.
        params.addProperty("id", couponId);
        return params;
    }
}

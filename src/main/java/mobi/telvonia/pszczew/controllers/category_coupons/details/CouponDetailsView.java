/*
 * Callbacks through which the presenter drives the coupon screen: coupon fields, the code reveal,
 * the discover action, caching and toasts. CouponDetailsController implements them.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;

/**
 * Metody widoki do prezentera
 */
public interface CouponDetailsView extends MvpView {

    void showToast(String message);

    void dismissProgress();

    void showDiscount(String currency, String discount);

    void setCoupon(CouponModel couponModel);

    void showImage(String imageUrl);

    void showDescription(String description);

    void showExpiration(String expiration);

    Context getContext();

    void showCode(String eanCode);

    void enableDiscover(String text);

    void setTitle(String text);

    /**
     * In the controller, true skips caching.
     */
    void cacheCoupon(boolean clear);

    void showDiscoverButton();

}

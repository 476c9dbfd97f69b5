package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.util.Log;

import app.network.model.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback odkrycia kuponu
 */
class StampCallback implements Callback<ApiResult> {

    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    /**
     * Instancja callbacka
     *
     * @param presenter presenter
     * @param view widok
     */
    StampCallback(CouponDetailsPresenter presenter, CouponDetailsView view){

        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Gdy odpowiedz przyszla
     *
     * @param call call
     * @param response odpowiedz
     */
    @Override
    public void onResponse(final Call<ApiResult> call, final Response<ApiResult> response) {
        // An error status is refused like a failure. The code shown comes from the coupon already
        // loaded, not from this response.
        if (!response.isSuccessful())
            return;
        this.view.showCode(Long.toString(this.presenter.coupon.getCode()));
        boolean cache = this.presenter.coupon.getUsedDate() == null;
        // Skip caching only for a one-time coupon with no used date, e.g. oneTime "true" and
        // usedDate null.
        this.view.cacheCoupon(Boolean.parseBoolean(this.presenter.coupon.getOneTime()) && cache);
        // This is set after the view calls, so showDiscoverButton treats the coupon as discovered
        // from here on.
        this.presenter.discovered = true;
    }

    /**
     * Błąd
     *
     * @param call call
     * @param t błąd
     */
    @Override
    public void onFailure(final Call<ApiResult> call, final Throwable t) {
        // Failure is only logged. The discover button keeps its activation listener, so the user
        // can tap again.
        Log.e("Error", "failure while adding stamp");

    }
}

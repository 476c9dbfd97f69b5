package mobi.telvonia.pszczew.controllers.category_coupons.details;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;

/**
 * Callback pobierania kuponu
 */
class CouponCallback implements Callback<CouponModel> {

    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    /**
     * Instancja callbacka
     *
     * @param presenter presenter
     * @param view widok
     */
    CouponCallback(CouponDetailsPresenter presenter, CouponDetailsView view){
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Gdy danei jest ok
     *
     * @param call call
     * @param response odpowiedz
     */
    @Override
    public void onResponse(final Call<CouponModel> call, final Response<CouponModel> response) {
        // The result is stored on the presenter even when it is null, replacing any coupon already
        // there.
        this.presenter.coupon = response.body();
        if (presenter.coupon != null) {
            presenter.showCoupon();
        } else {
            // Only a toast is shown, and the view keeps any content it had.
            this.view.showToast("Nie udało się pobrać kuponu");
        }

    }

    /**
     * Błąd
     *
     * @param call call
     * @param t błąd
     */
    @Override
    public void onFailure(final Call<CouponModel> call, final Throwable t) {
        // A connection failure only shows a toast. Shimmering placeholders keep running because
        // nothing stops them.
        this.view.showToast("Nie udało się połączyć z serwerem");

    }
}

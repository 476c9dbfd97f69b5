/*
 * Handles the answer to a details request for BaseDetailsPresenter. The item is stored only when
 * the status is 200, the body is present and ApiUtils.checkResponseCode accepts the code. Any
 * other answer and any network failure show the same api_teapot_response message.
 */
package mobi.telvonia.pszczew.controllers.base.base_details;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the fetched item in the presenter and shows it; a rejected answer or a failure shows the
 * error message.
 */
public class BaseDetailsCallback<V extends BaseDetailsView, I extends BaseDetailsItem> implements Callback<I> {

    private final BaseDetailsPresenter<V, I> presenter;
    private final V view;

    public BaseDetailsCallback(BaseDetailsPresenter<V, I> presenter, V view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<I> call, Response<I> response) {
        I item = response.body();
        // Because && stops early, checkResponseCode runs only for a 200 with a body, and an empty
        // 200 is never stored.
        if (response.code() == 200 && item != null && ApiUtils.checkResponseCode(response.code(), view.getContext())) {
            // setItem must come first, because showQuest puts on the view whatever item the
            // presenter holds.
            presenter.setItem(item);
            presenter.showQuest();
        } else {
            view.showMessage(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<I> call, Throwable t) {
        view.showMessage(view.getContext().getString(R.string.api_teapot_response));
    }
}

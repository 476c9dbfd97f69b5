package mobi.telvonia.pszczew.controllers.search;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.search.model.SearchResult;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Handles the Retrofit reply to SearchPresenter.search: it stores any returned results and then
 * either redraws the view or tells the user that the reply failed.
 */
class SearchResponseCallback implements Callback<List<SearchResult>> {

    final SearchPresenter presenter;
    final SearchMvpView view;

    SearchResponseCallback(SearchPresenter presenter, SearchMvpView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<SearchResult>> call, Response<List<SearchResult>> response) {
        // A body, when there is one, becomes the presenter's results whatever the status below.
        if (response.body() != null)
            presenter.results = response.body();
        // Refreshes only when the code is 200 and ApiUtils.checkResponseCode also accepts it;
        // otherwise a toast with R.string.api_teapot_response is shown and the list is not
        // redrawn.
        if (response.code() == 200 && ApiUtils.checkResponseCode(response.code(),view.getContext())) {
            presenter.refreshView();
        } else {
            view.showToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<List<SearchResult>> call, Throwable t) {
        // Network or conversion failures leave the results unchanged.
        view.showError();
    }
}

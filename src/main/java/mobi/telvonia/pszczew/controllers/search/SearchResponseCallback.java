package mobi.telvonia.pszczew.controllers.search;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.search.model.SearchResult;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Handles the result of one search call for a given presenter and view.
 */
class SearchResponseCallback implements d_2<List<SearchResult>> {

    final SearchPresenter presenter;
    final SearchMvpView view;

    SearchResponseCallback(SearchPresenter presenter, SearchMvpView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void a(b_2<List<SearchResult>> call, J<List<SearchResult>> response) {
        // The body becomes the presenter's results whatever the status below.
        presenter.results = response.a();
        // Only status 200 that ApiUtils also accepts refreshes the list. Any other response shows
        // api_teapot_response as a toast.
        if (response.b() == 200 && ApiUtils.isResponseValid(response.b(),view.getContext())) {
            presenter.refreshView();
        } else {
            view.showToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void a(b_2<List<SearchResult>> call, Throwable t) {
        view.showError();
    }
}

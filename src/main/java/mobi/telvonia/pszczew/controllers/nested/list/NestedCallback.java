/*
 * Handles the answer to the category list request sent by NestedPresenter.loadContent. A good
 * answer becomes the presenter's content and is shown through the view. A bad answer only toasts a
 * message, and a request that fails outright falls back to the stored offline content.
 */
package mobi.telvonia.pszczew.controllers.nested.list;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.nested.list.model.ListContent;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the fetched list; when the server cannot be reached the stored offline content is shown.
 */
class NestedCallback implements Callback<ListContent> {

    final NestedPresenter presenter;
    final LayoutNPagerAdapter view;

    NestedCallback(NestedPresenter presenter, LayoutNPagerAdapter view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<ListContent> call, Response<ListContent> response) {
        // All three checks must pass. A 200 with no body, or one that ApiUtils.checkResponseCode
        // rejects, goes to the message branch and leaves the presenter's content untouched.
        if (response.code() == 200 && response.body() != null && ApiUtils.checkResponseCode(response.code(), view.getContext())) {
            presenter.setContent(response.body());
            view.showContent();
        } else {
            view.showMessage(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<ListContent> call, Throwable t) {
        presenter.loadOfflineContent();
    }
}

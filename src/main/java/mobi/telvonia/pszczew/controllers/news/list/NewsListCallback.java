/*
 * Receives the news/list answer for a NewsController. It first returns when the controller has no
 * activity or no list view. It then sets a new NewsListAdapter for a good answer, or toasts a
 * message for a bad answer or a failed request.
 */
package mobi.telvonia.pszczew.controllers.news.list;

import android.widget.Toast;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the news list once it arrives, while the screen is still shown; otherwise toasts the error.
 */
class NewsListCallback implements Callback<List<NewsItem>> {

    final NewsController controller;

    NewsListCallback(NewsController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
        if (controller.getActivity() == null || controller.recyclerView == null) {
            return;
        }
        // A body is accepted only with code 200 and the agreement of ApiUtils.checkResponseCode;
        // anything else is shown as an error, not as an empty list.
        if (response.code() == 200 && response.body() != null && ApiUtils.checkResponseCode(response.code(), controller.getActivity())) {
            controller.recyclerView.setAdapter(new NewsListAdapter(response.body(), controller.getActivity()));
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(Call<List<NewsItem>> call, Throwable t) {
        if (controller.getActivity() != null) {
            showError();
        }
    }

    private void showError() {
        Toast.makeText(controller.getActivity(), R.string.api_teapot_response, Toast.LENGTH_SHORT).show();
    }
}

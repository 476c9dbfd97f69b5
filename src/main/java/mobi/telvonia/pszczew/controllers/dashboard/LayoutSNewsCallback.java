/*
 * A Retrofit callback for the dashboard news list. It stores the returned items on the controller.
 * On an accepted response, it fills the controller's newsRecycler through a NewsAdapter, laid out
 * as a horizontal list that snaps items into place. A failed call hides the recycler.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.layoutS.NewsAdapter;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.utils.ApiUtils;

class LayoutSNewsCallback implements Callback<List<NewsItem>> {

    final LayoutSController controller;

    LayoutSNewsCallback(LayoutSController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(final Call<List<NewsItem>> call, final Response<List<NewsItem>> response) {
        // The body is stored before any status check, and Retrofit gives a null body for a non-2xx
        // response, so newsItems can become null here.
        controller.newsItems = response.body();
        // The adapter, horizontal layout and snapping are set only when response.code() is 200 and
        // ApiUtils.checkResponseCode also accepts it.
        if (response.code() == 200) {
            if (ApiUtils.checkResponseCode(response.code(), controller.getContext())) {
                controller.newsRecycler.setAdapter(new NewsAdapter(controller.newsItems, controller.getActivity()));
                controller.newsRecycler.setLayoutManager(new LinearLayoutManager(controller.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                LinearSnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(controller.newsRecycler);
            }
        }
    }

    @Override
    public void onFailure(final Call<List<NewsItem>> call, final Throwable t) {
        Log.e("Error", "failure");
        // Only the recycler is hidden here, and newsItems keeps its earlier value.
        controller.newsRecycler.setVisibility(View.GONE);
    }
}

package mobi.telvonia.pszczew.controllers.dashboard;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.E;
import androidx.recyclerview.widget.LinearLayoutManager;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.layoutS.NewsAdapter;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.utils.ApiUtils;

class LayoutSNewsCallback implements d_2<List<NewsItem>> {

    final LayoutSController controller;

    LayoutSNewsCallback(LayoutSController controller) {
        this.controller = controller;
    }

    @Override
    public void a(final b_2<List<NewsItem>> call, final J<List<NewsItem>> response) {
        // newsItems is assigned before the status check, so it is replaced even when the recycler
        // is left untouched.
        controller.newsItems = response.a();
        // The adapter, horizontal layout and snapping are set only when response.b() is 200 and
        // ApiUtils.checkResponseCode also accepts it.
        if (response.b() == 200) {
            if (ApiUtils.checkResponseCode(response.b(), controller.getContext())) {
                controller.newsRecycler.setAdapter(new NewsAdapter(controller.newsItems, controller.getActivity()));
                controller.newsRecycler.setLayoutManager(new LinearLayoutManager(controller.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                E snapHelper = new E();
                snapHelper.a(controller.newsRecycler);
            }
        }
    }

    @Override
    public void a(final b_2<List<NewsItem>> call, final Throwable t) {
        Log.e("Error", "failure");
        // On failure the news strip is hidden instead of leaving an empty list on screen.
        controller.newsRecycler.setVisibility(View.GONE);
    }
}

/*
 * Shows the news list. onCreateView sets up an empty list, and each onAttach sends news/list,
 * whose callback fills the list through the recyclerView field.
 */
package mobi.telvonia.pszczew.controllers.news.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * The news list (news/list); a tap on an entry opens its details.
 */
public class NewsController extends Controller {

    /**
     * Package visible so NewsListCallback can set its adapter; null until the view is created.
     */
    RecyclerView recyclerView;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_news, container, false);
        recyclerView = view.findViewById(R.id.news_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Runs on every attach, so coming back to the screen fetches the list again and replaces
        // the adapter.
        JsonObject params = ApiUtils.createParams(getActivity());
        ApiClient.createService(ApiService.class).getNewsList(params).enqueue(new NewsListCallback(this));
    }
}

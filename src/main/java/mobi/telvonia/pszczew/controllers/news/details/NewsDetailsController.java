/*
 * Fits the news details screen into the shared details controller. withNewsId stores the id in the
 * inherited id field, and createPresenter hands that id and a new ApiService to
 * NewsDetailsPresenter. The view state holder is given NewsDetails.class as its item type. After
 * inflating the shared details layout, the base classes and the presenter do the rest.
 */
package mobi.telvonia.pszczew.controllers.news.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsController;
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsTypeHolder;
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsView;
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetails;

/**
 * The details of one news entry: title, description and its media.
 */
public class NewsDetailsController extends BaseDetailsController<BaseDetailsTypeHolder<BaseDetailsView, NewsDetails>,
        BaseDetailsView, NewsDetailsPresenter, NewsDetails> {

    /**
     * Returns this so the call can be chained when the controller is created.
     */
    public NewsDetailsController withNewsId(int newsId) {
        // Must be called before the presenter is created, because createPresenter reads id only at
        // that point.
        this.id = newsId;
        return this;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter(ApiClient.createService(ApiService.class), id);
    }

    @Override
    public BaseDetailsTypeHolder<BaseDetailsView, NewsDetails> createViewState() {
        return new BaseDetailsTypeHolder<>(NewsDetails.class);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        return inflater.inflate(R.layout.controller_details, container, false);
    }
}

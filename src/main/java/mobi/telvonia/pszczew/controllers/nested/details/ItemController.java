/*
 * The details screen for one exhibit, built on the shared details controller. withItemId stores
 * the exhibit id, and createPresenter passes that id to an ItemPresenter together with a new API
 * service. createViewState makes a view state typed for ExhibitDetails, and onCreateView inflates
 * the shared details layout.
 */
package mobi.telvonia.pszczew.controllers.nested.details;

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
import mobi.telvonia.pszczew.controllers.nested.details.model.ExhibitDetails;

/**
 * The details of one exhibit: title, description and its photos, audio and video.
 */
public class ItemController extends BaseDetailsController<BaseDetailsTypeHolder<BaseDetailsView, ExhibitDetails>,
        BaseDetailsView, ItemPresenter, ExhibitDetails> {

    /**
     * Returns this so the call can be chained when the controller is created.
     */
    public ItemController withItemId(int itemId) {
        // id is an inherited field; it must be set before createPresenter runs, because that
        // method passes the current value of id to the presenter.
        this.id = itemId;
        return this;
    }

    @Override
    public Context getContext() {
        // Returns null while the controller has no activity.
        return getActivity();
    }

    @Override
    public ItemPresenter createPresenter() {
        // A new API service is made for each presenter.
        return new ItemPresenter(ApiClient.createService(ApiService.class), id);
    }

    @Override
    public BaseDetailsTypeHolder<BaseDetailsView, ExhibitDetails> createViewState() {
        // The ExhibitDetails class is passed so the view state knows which item type it holds.
        return new BaseDetailsTypeHolder<>(ExhibitDetails.class);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        // The same details layout is used by other detail screens.
        return inflater.inflate(R.layout.controller_details, container, false);
    }
}

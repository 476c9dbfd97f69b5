package mobi.telvonia.pszczew.controllers.base.base_details;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.network.ApiService;

/**
 * Holds the item of one details screen. fetchQuest asks the server for it, showQuest puts it on
 * the view.
 */
public abstract class BaseDetailsPresenter<V extends BaseDetailsView, I extends BaseDetailsItem> extends MvpBasePresenter<V> {

    private final ApiService service;
    private final int itemId;
    private I item;

    public BaseDetailsPresenter(ApiService api, int id) {
        this.service = api;
        this.itemId = id;
    }

    protected ApiService getService() {
        return service;
    }

    protected int getItemId() {
        return itemId;
    }

    public I getItem() {
        return item;
    }

    public void setItem(I item) {
        this.item = item;
    }

    public abstract void fetchQuest();

    public abstract void showQuest();
}

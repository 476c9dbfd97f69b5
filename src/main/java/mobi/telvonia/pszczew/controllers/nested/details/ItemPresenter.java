/*
 * Presenter for the exhibit details screen. fetchQuest sends an exhibits request with the exhibit
 * id and hands the reply to a BaseDetailsCallback. showQuest writes the held item's title,
 * description and media to the view. Both act only while a view is attached.
 */
package mobi.telvonia.pszczew.controllers.nested.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.network.ApiService;

import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsCallback;
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsPresenter;
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsView;
import mobi.telvonia.pszczew.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Fetches one exhibit (exhibits/details) and shows its title, description and media.
 */
public class ItemPresenter extends BaseDetailsPresenter<BaseDetailsView, ExhibitDetails> {

    public ItemPresenter(ApiService api, int id) {
        super(api, id);
    }

    @Override
    public void fetchQuest() {
        // Without an attached view nothing is sent, since the view is needed for its context and
        // for the callback.
        ifViewAttached(view -> {
            JsonObject params = ApiUtils.createParams(view.getContext());
            // The id is added under "id_exhibit" to the base parameters built from the view's
            // context.
            params.add("id_exhibit", new Gson().toJsonTree(getItemId()));
            // The callback receives both this presenter and the view.
            getService().getExhibitDetails(params).enqueue(new BaseDetailsCallback<>(this, view));
        });
    }

    @Override
    public void showQuest() {
        // Reads the item the presenter holds, so it must run only after that item has been set.
        ifViewAttached(view -> {
            view.setTitle(getItem().getTitle());
            view.showDescription(getItem().getDesc());
            view.showMedia(getItem().getMedia());
        });
    }
}

package mobi.telvonia.pszczew.controllers.base.base_details;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

/**
 * Keeps the shown item across a state restore as JSON; type tells Gson which class to read back.
 */
public class BaseDetailsTypeHolder<V extends BaseDetailsView, I extends BaseDetailsItem> implements RestorableViewState<V> {

    private final Class<I> type;
    private I item;

    public BaseDetailsTypeHolder(Class<I> type) {
        this.type = type;
    }

    public I getItem() {
        return item;
    }

    public void setItem(I item) {
        this.item = item;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("DETAILS_ITEM", new Gson().toJson(item));
    }

    @Override
    public RestorableViewState<V> restoreInstanceState(Bundle in) {
        item = new Gson().fromJson(in.getString("DETAILS_ITEM"), type);
        // Nothing saved means nothing to restore: a new view state is made instead.
        return item == null ? null : this;
    }

    @Override
    public void apply(V view, boolean retained) {
    }
}

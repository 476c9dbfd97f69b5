/*
 * Keeps the list content and the scroll position for a Mosby restorable view state, turning both
 * into JSON strings in a Bundle and back again. saveInstanceState and restoreInstanceState must
 * use the same keys, NESTED_ITEM and RV_POSITION. apply does nothing, so after a restore the
 * caller reads getContent and getPosition itself.
 */
package mobi.telvonia.pszczew.controllers.nested.list.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import mobi.telvonia.pszczew.controllers.nested.list.LayoutNPagerAdapter;

public class ListViewState implements RestorableViewState<LayoutNPagerAdapter> {
    private ListContent content;
    private Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    public RestorableViewState<LayoutNPagerAdapter> restoreInstanceState(Bundle in) {
        // ListContent has no no-argument constructor, so Gson creates it without running the
        // filtering constructor, and the lists come back exactly as they were saved.
        content = new Gson().fromJson(in.getString("NESTED_ITEM"), ListContent.class);
        // A missing key yields a null string, which Gson turns into a null position.
        position = new Gson().fromJson(in.getString("RV_POSITION"), Integer.class);
        return this;

    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Content and position are stored as JSON under the keys that restoreInstanceState reads.
        out.putString("NESTED_ITEM", new Gson().toJson(content));
        out.putString("RV_POSITION", new Gson().toJson(position));
    }

    @Override
    public void apply(LayoutNPagerAdapter view, boolean retained) {
    }

    public ListContent getContent() {
        return content;
    }

    public void setContent(ListContent content) {
        this.content = content;
    }
}

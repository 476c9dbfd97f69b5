/*
 * Keeps the search phrase and results across recreation by writing them as JSON strings into the
 * Bundle and reading them back. SearchController fills it in refreshResults and copies it back
 * into the presenter on restore, while apply itself does nothing.
 */
package mobi.telvonia.pszczew.controllers.search.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mobi.telvonia.pszczew.controllers.search.SearchMvpView;

public class SearchViewState implements RestorableViewState<SearchMvpView> {

    private List<SearchResult> results;
    private Integer position;
    private String phrase;

    public String getPhrase() {
        return phrase;
    }

    public List<SearchResult> getResults() {
        return results;
    }

    @Override
    public RestorableViewState<SearchMvpView> restoreInstanceState(Bundle bundle) {
        // Gson needs the full generic type to build SearchResult objects rather than generic maps.
        Type type = new SearchResultListType(this).getType();
        Collection<SearchResult> list = new Gson().fromJson(bundle.getString("Search_LIST"), type);
        // Copied into an ArrayList so callers get a List, not just a Collection; none saved stays
        // null.
        this.results = list == null ? null : new ArrayList<>(list);
        // A missing key gives fromJson a null string, which it returns as null, so these fields
        // come back null instead of failing.
        this.position = new Gson().fromJson(bundle.getString("RV_POSITION"), Integer.class);
        this.phrase = new Gson().fromJson(bundle.getString("PHRASE"), String.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Keys must match the ones read in restoreInstanceState; Gson writes null fields as the
        // string null.
        bundle.putString("Search_LIST",new Gson().toJson(results));
        bundle.putString("RV_POSITION",new Gson().toJson(position));
        bundle.putString("PHRASE",new Gson().toJson(phrase));
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setResults(List<SearchResult> results) {
        this.results = results;
    }

    @Override
    public void apply(SearchMvpView view, boolean retained) {

    }
}

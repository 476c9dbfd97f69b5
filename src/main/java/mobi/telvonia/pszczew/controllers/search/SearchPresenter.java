/*
 * Holds the search phrase and result list and runs searches against ApiService. search sends the
 * query asynchronously, and SearchResponseCallback writes the results back and calls refreshView
 * to have the attached view redraw. The adapter reads rows through getResultCount and
 * bindViewHolder.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.network.ApiService;

import retrofit2.Call;

import java.util.List;

import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.search.model.SearchResult;
import mobi.telvonia.pszczew.controllers.search.recyclerview.SearchResultViewHolder;
import mobi.telvonia.pszczew.utils.ApiUtils;

public class SearchPresenter extends MvpBasePresenter<SearchMvpView> {

    /**
     * Package-visible so that SearchResponseCallback can replace it directly with a response body.
     */
    List<SearchResult> results;
    private String phrase;
    private ApiService api;

    public SearchPresenter(List<SearchResult> results, ApiService api){
        this.results = results;
        this.api = api;
        phrase = "";
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void refreshView(){
        ifViewAttached(SearchMvpView::refreshResults);
    }

    public void search(String phrase) {
        // Nothing is sent when no view is attached, since the token lookup needs the view's
        // Context.
        ifViewAttached(view -> {
            this.phrase = phrase;
            JsonObject params = new JsonObject();
            // The request body is a JSON object with token, lang and search_string; each value
            // goes through Gson, so a null becomes JSON null.
            params.add("token", new Gson().toJsonTree(ApiUtils.getContainer(view.getContext()).token));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getAppData().getLanguageCode()));
            params.add("search_string", new Gson().toJsonTree(phrase));

            Call<List<SearchResult>> response = api.search(params);
            response.enqueue(new SearchResponseCallback(this,view));
        });
    }

    public Integer getResultCount() {
        return results.size();
    }

    public void bindViewHolder(int position, SearchResultViewHolder holder, Context context) {
        SearchResult searchResult = results.get(position);
        // The current phrase is passed along with direction and title, so rows use the last
        // searched or restored phrase.
        holder.setDirection(searchResult.getDirection(), phrase);
        holder.setTitle(searchResult.getTitle(), phrase);
        holder.loadImage(searchResult.getId(), context);
        holder.setPosition(position);
    }

    public List<SearchResult> getResults() {
        return results;
    }

    public void setResults(List<SearchResult> results) {
        this.results = results;
    }
}

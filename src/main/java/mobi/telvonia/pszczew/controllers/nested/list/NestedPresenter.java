/*
 * Loads and holds the content for one category and feeds it to the list row by row. loadContent
 * checks connectivity first: with no connected network it builds content from the offline file at
 * once. Otherwise it sends the request, whose callback either sets and shows the content or falls
 * back to loadOfflineContent. The adapter then uses getItemCount and bindItem, which treat
 * categories and items as one list with the categories first.
 */
package mobi.telvonia.pszczew.controllers.nested.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.network.ApiService;

import mobi.telvonia.pszczew.controllers.nested.list.model.CategoryItem;
import mobi.telvonia.pszczew.controllers.nested.list.model.ListContent;
import mobi.telvonia.pszczew.controllers.nested.list.model.MediaItem;
import mobi.telvonia.pszczew.controllers.nested.list.recyclerview.NestedView;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineContent;
import mobi.telvonia.pszczew.utils.ApiUtils;

/**
 * Holds the categories and items under one category: from categories/list when online, from the
 * stored offline content otherwise. Rows list the categories first, then the items.
 */
public class NestedPresenter extends MvpBasePresenter<LayoutNPagerAdapter> {

    private final ApiService api;
    private final Integer categoryId;
    private ListContent content;

    public NestedPresenter(ApiService api, Integer categoryId) {
        this.api = api;
        this.categoryId = categoryId;
    }

    public ListContent getContent() {
        return content;
    }

    public void setContent(ListContent content) {
        this.content = content;
    }

    public void loadContent() {
        // Nothing happens when no view is attached, since the view supplies the Context for the
        // connectivity check and the request params.
        ifViewAttached(view -> {
            ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                loadOfflineContent();
                return;
            }
            JsonObject params = ApiUtils.createParams(view.getContext());
            // Adds the category to the common params built by ApiUtils; Gson turns the Integer
            // into a JSON number.
            params.add("id_category", new Gson().toJsonTree(categoryId));
            api.getCategories(params).enqueue(new NestedCallback(this, view));
        });
    }

    /**
     * Builds the list from the stored offline content, filtered to this category and the current
     * language.
     */
    void loadOfflineContent() {
        content = new ListContent(OfflineContent.read(), categoryId);
        // Called directly when offline and from NestedCallback.onFailure. The content is replaced
        // even when no view is attached to show it.
        ifViewAttached(LayoutNPagerAdapter::showContent);
    }

    public int getItemCount() {
        // Zero before any content is set; for example, 3 categories and 4 items give 7 rows.
        return content == null ? 0 : content.getCategories().size() + content.getItems().size();
    }

    /**
     * Called by each row as it is bound; nothing is kept per row.
     */
    public void onItemBound() {
    }

    public void bindItem(int position, NestedView holder, Context context) {
        int categories = content.getCategories().size();
        // Positions below the category count are categories, and the rest index the items after
        // that count is subtracted, so with 3 categories position 5 binds item 2. Category rows
        // pass 0 as the last bind argument and item rows pass 1. Item rows clear the image so a
        // recycled row shows none.
        if (position < categories) {
            CategoryItem category = content.getCategories().get(position);
            holder.setTitle(category.getTitle());
            holder.setImage(category.getImage());
            holder.setPosition(position);
            holder.bind(category.getId().longValue(), category.getTitle(), context, 0);
        } else {
            MediaItem item = content.getItems().get(position - categories);
            holder.setTitle(item.getTitle());
            holder.setImage(null);
            holder.setPosition(position);
            holder.bind(item.getId().longValue(), item.getTitle(), context, 1);
        }
    }
}

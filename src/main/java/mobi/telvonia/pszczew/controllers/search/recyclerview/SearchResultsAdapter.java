/*
 * Connects the search RecyclerView to SearchPresenter, which owns the results. The adapter
 * delegates both the row count and the binding of each row and keeps no list of its own. Rows use
 * the search_result_item layout.
 */
package mobi.telvonia.pszczew.controllers.search.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.search.SearchPresenter;

/**
 * Takes the row count and the binding of each row from the presenter.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    private final SearchPresenter presenter;
    private final Context context;

    public SearchResultsAdapter(SearchPresenter presenter, Context context) {
        this.presenter = presenter;
        // Kept so it can be handed to the presenter on every bind.
        this.context = context;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        presenter.bindViewHolder(position, holder, context);
    }

    @Override
    public int getItemCount() {
        // Read from the presenter on each call, so after results change the presenter must report
        // the new count and the adapter must be notified.
        return presenter.getResultCount();
    }
}

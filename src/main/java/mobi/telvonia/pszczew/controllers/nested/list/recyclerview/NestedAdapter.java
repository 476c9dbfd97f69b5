/*
 * RecyclerView adapter that hands the item count and the row binding to the NestedPresenter, so
 * the presenter owns the data and the adapter only inflates rows. The row type follows the
 * presenter's content: positions below the category count are type 0 and the rest are type 1. The
 * layout that is inflated depends on the app's layout version, not on the row type.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.nested.list.NestedPresenter;

public class NestedAdapter extends RecyclerView.Adapter<NestedHolder> {

    private final NestedPresenter controller;
    private Context context;

    public NestedAdapter(NestedPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NestedHolder holder, int position) {
        controller.bindItem(position, holder, context);
    }

    @Override
    public int getItemCount() {
        return controller.getItemCount();
    }

    // categories come first, the remaining positions are items
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 categories, positions 0 to 2 return 0 and every later position returns
        // 1.
        if (position < controller.getContent().getCategories().size())
            return 0;
        else
            return 1;
    }

    @Override
    public void onViewDetachedFromWindow(NestedHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public NestedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Layout version 1 uses nested_item_2; version 0 and any other value use
        // exhibition_more_item.
        switch(ThisApplication.getAppData().getLayoutVersion()) {
            case 0:
                view = inflater.inflate(R.layout.exhibition_more_item, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.nested_item_2, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.exhibition_more_item, parent, false);
        }

        // Both row types get the same holder class. The holder tells them apart only through the
        // itemViewType passed to its bind method.
        switch (viewType) {
            case 0: return new NestedHolder(view, context, controller);
            case 1: return new NestedHolder(view, context, controller);
        }
        return null;
    }

}

/*
 * Shows one level of the routes module as a single flat list. setRouteList copies a RouteList's
 * categories and then its routes into one mixed row list. Binding checks each row's type to fill
 * the title and subtitle, and sends a tap to either openCategory or openRoute on the
 * RoutesListController. Both kinds of row share the item_module_row layout.
 */
package mobi.telvonia.pszczew.controllers.route.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.routes.model.Route;
import mobi.telvonia.pszczew.controllers.routes.model.RouteList;

/**
 * The categories first, then the routes; a route row shows its description below the title.
 */
class RoutesAdapter extends RecyclerView.Adapter<RoutesAdapter.RowHolder> {

    private final RoutesListController controller;
    /**
     * Holds RouteCategory and Route objects side by side, and positions follow the order in which
     * they were added.
     */
    private final List<Object> rows = new ArrayList<>();

    RoutesAdapter(RoutesListController controller) {
        this.controller = controller;
    }

    /**
     * With two categories and three routes, positions 0 and 1 are categories and 2 to 4 are
     * routes. A missing list is skipped, so an empty answer leaves no rows.
     */
    void setRouteList(RouteList routeList) {
        rows.clear();
        if (routeList.getCategories() != null) {
            rows.addAll(routeList.getCategories());
        }
        if (routeList.getRoutes() != null) {
            rows.addAll(routeList.getRoutes());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        // Any row that is not a category is cast to Route.
        if (row instanceof RouteList.RouteCategory) {
            RouteList.RouteCategory category = (RouteList.RouteCategory) row;
            holder.title.setText(category.getTitle());
            // Cleared because a holder may have shown a route description before it is reused for
            // a category.
            holder.subtitle.setText("");
            holder.itemView.setOnClickListener(v -> controller.openCategory(category));
        } else {
            Route route = (Route) row;
            holder.title.setText(route.getTitle());
            holder.subtitle.setText(route.getDescription());
            holder.itemView.setOnClickListener(v -> controller.openRoute(route));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.module_row_title);
            subtitle = view.findViewById(R.id.module_row_subtitle);
        }
    }
}

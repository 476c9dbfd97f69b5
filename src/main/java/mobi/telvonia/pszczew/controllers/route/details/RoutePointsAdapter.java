/*
 * Shows the points of one route as numbered rows in a RecyclerView, using whatever list setPoints
 * last handed in. Binding builds each row's text from the point's position and title, and attaches
 * a tap handler that passes the point back to the RouteController given at construction. Rows
 * reuse the shared item_module_row layout with the subtitle left blank.
 */
package mobi.telvonia.pszczew.controllers.route.details;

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

/**
 * The points of a route in order, numbered; only a point with an item reacts to a tap.
 */
class RoutePointsAdapter extends RecyclerView.Adapter<RoutePointsAdapter.RowHolder> {

    private final RouteController controller;
    /**
     * Starts empty, so getItemCount is zero until setPoints is first called.
     */
    private List<Route.RoutePoint> points = new ArrayList<>();

    RoutePointsAdapter(RouteController controller) {
        this.controller = controller;
    }

    /**
     * Keeps the caller's list itself and redraws every row; the list must not be null, since
     * getItemCount reads its size.
     */
    void setPoints(List<Route.RoutePoint> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Route.RoutePoint point = points.get(position);
        // Numbering starts at one, so the point at position 0 titled "Mill" reads "1. Mill".
        holder.title.setText((position + 1) + ". " + point.getTitle());
        holder.subtitle.setText("");
        // Holders are recycled, so a listener is always set, and it is null for a point without an
        // item; a reused row therefore never opens the point it showed before.
        holder.itemView.setOnClickListener(point.getItemId() == null ? null : v -> controller.openPoint(point));
    }

    @Override
    public int getItemCount() {
        return points.size();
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

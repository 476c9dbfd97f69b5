/*
 * Binds the planner places to rows and hands taps back to PlannerListController.openPlace. Places
 * keep the order they are given in. showDistance is fixed at creation and decides for all rows
 * whether a distance is shown.
 */
package mobi.telvonia.pszczew.controllers.planner.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.telvonia.pszczew.R;

/**
 * One row per place: its title and, when a reference location is known, its distance.
 */
class PlannerAdapter extends RecyclerView.Adapter<PlannerAdapter.RowHolder> {

    private final PlannerListController controller;
    private final List<PlannerListController.PlannerPlace> places;
    private final boolean showDistance;

    PlannerAdapter(PlannerListController controller, List<PlannerListController.PlannerPlace> places, boolean showDistance) {
        this.controller = controller;
        this.places = places;
        this.showDistance = showDistance;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        PlannerListController.PlannerPlace place = places.get(position);
        holder.title.setText(place.title);
        // Rows without a distance get an empty subtitle rather than keeping text from a recycled
        // row.
        if (!showDistance) {
            holder.subtitle.setText("");
        } else if (place.distance < 1000) {
            holder.subtitle.setText(holder.itemView.getContext().getString(R.string.modules_distance_m, Math.round(place.distance)));
        } else {
            holder.subtitle.setText(holder.itemView.getContext().getString(R.string.modules_distance_km, place.distance / 1000));
        }
        // Set on each bind so a recycled row opens the place now bound to it.
        holder.itemView.setOnClickListener(v -> controller.openPlace(place));
    }

    @Override
    public int getItemCount() {
        return places.size();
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

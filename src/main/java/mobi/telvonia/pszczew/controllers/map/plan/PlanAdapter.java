/*
 * Adapter for plan rows, each with a title and an image. Items are appended one at a time through
 * add, which notifies the RecyclerView of each new row.
 */
package mobi.telvonia.pszczew.controllers.map.plan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;

/**
 * Rows of plans: the title above the plan's image.
 */
class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {

    /**
     * titles and images are parallel lists: entry i of each belongs to row i, and add keeps both
     * the same length.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> images = new ArrayList<>();

    void add(String title, String image) {
        titles.add(title);
        images.add(image);
        // The new row is the last index; for example, after a third add it is position 2.
        notifyItemInserted(titles.size() - 1);
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // Glide gets the image string as stored, with no check for null or empty.
        Glide.with(holder.image).load(images.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        PlanHolder(View view) {
            super(view);
            title = view.findViewById(R.id.plan_title);
            image = view.findViewById(R.id.plan_image);
        }
    }
}

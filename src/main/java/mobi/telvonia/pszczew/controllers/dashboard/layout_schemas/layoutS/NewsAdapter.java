/*
 * Adapter for the news strip of layout S, with one inflated item per news entry. onBindViewHolder
 * writes the entry's title and loads its picture into the holder's views.
 */
package mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.layoutS;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;

/**
 * The news strip of layout S: one page per news item with its picture and title.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private final List<NewsItem> items;
    private final Activity activity;

    public NewsAdapter(List<NewsItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Items are inflated with the activity given to the constructor rather than the parent's
        // context, so the activity's theme applies to them.
        return new NewsHolder(LayoutInflater.from(activity).inflate(R.layout.item_layout_s_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        NewsItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A null or empty image address skips Glide, so the image view is not loaded for that
        // entry.
        if (item.getImage() != null && !item.getImage().isEmpty())
            Glide.with(holder.image).load(item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing and never calls
        // onBindViewHolder.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the picture and title views once per inflated item.
     */
    static class NewsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        NewsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.layout_news_image);
            title = itemView.findViewById(R.id.layout_news_title);
        }
    }
}

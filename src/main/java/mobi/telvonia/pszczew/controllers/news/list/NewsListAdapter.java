/*
 * Binds a fixed list of news entries to rows and opens the details on a tap. The list is kept as
 * given and never changed here, so new data needs a new adapter, which is what NewsListCallback
 * creates. Each row loads its image with Glide, center-cropped, and a tap pushes a
 * NewsDetailsController for that entry's id.
 */
package mobi.telvonia.pszczew.controllers.news.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.news.details.NewsDetailsController;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * One row per news entry: image, title, date and lead. A tap opens the entry's details.
 */
class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsHolder> {

    private final List<NewsItem> items;
    private final Activity activity;

    NewsListAdapter(List<NewsItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NewsItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.date.setText(item.getDate());
        holder.lead.setText(item.getLead());
        Glide.with(holder.image.getContext()).load(item.getImage()).apply(RequestOptions.centerCropTransform()).into(holder.image);
        // The listener is set again on every bind, so a recycled row opens the entry now bound to
        // it. getId is unboxed by withNewsId, so an entry without an id fails on tap.
        holder.itemView.setOnClickListener(v -> ViewUtils.pushController(activity,
                new NewsDetailsController().withNewsId(item.getId()), "NewsDetailsController", true, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the four row views once, when the row is created, so binding only sets text and an
     * image.
     */
    static class NewsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;
        final TextView lead;

        NewsHolder(View view) {
            super(view);
            image = view.findViewById(R.id.news_item_image);
            title = view.findViewById(R.id.news_item_title);
            date = view.findViewById(R.id.news_item_date);
            lead = view.findViewById(R.id.news_item_lead);
        }
    }
}

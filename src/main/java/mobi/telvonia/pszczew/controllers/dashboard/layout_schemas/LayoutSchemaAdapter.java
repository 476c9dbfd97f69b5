/*
 * Feeds the dashboard cards to a RecyclerView, one inflated item per card. The constructor takes
 * the card list and the schema number. onCreateViewHolder inflates the item and fixes its width
 * for the row schemas, and onBindViewHolder copies the card's title, colours, image, icon and
 * click action onto the holder's views.
 */
package mobi.telvonia.pszczew.controllers.dashboard.layout_schemas;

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
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The dashboard cards as list, grid or row items. schema is the layout's number; schemas 5 and 8
 * lay the cards out in one horizontal row, so their items take a fixed width.
 */
public class LayoutSchemaAdapter extends RecyclerView.Adapter<LayoutSchemaAdapter.CardHolder> {

    /**
     * The list is stored as passed, not copied, so changes made to it later show up only after the
     * adapter is notified.
     */
    private final List<DashboardCard> cards;
    private final int schema;

    public LayoutSchemaAdapter(List<DashboardCard> cards, int schema) {
        this.cards = cards;
        this.schema = schema;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_schema, parent, false);
        // Inflating with the parent and attachToRoot false gives the view layout params, so the
        // width can be overwritten here; schema 1, for example, skips this branch and keeps the
        // layout's own width.
        if (schema == 5 || schema == 8)
            view.getLayoutParams().width = parent.getResources().getDimensionPixelSize(R.dimen.main_card_row_width);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        DashboardCard card = cards.get(position);
        holder.title.setText(card.getTitle());
        // getBackgroundColor returns 0 when no colour is set, so 0 means "leave the background
        // alone"; a colour that parses to fully transparent black is also 0 and is skipped the
        // same way.
        if (card.getBackgroundColor() != 0)
            holder.itemView.setBackgroundColor(card.getBackgroundColor());
        // The text colour follows the same 0-means-unset rule as the background.
        if (card.getTextColor() != 0)
            holder.title.setTextColor(card.getTextColor());
        // The image is loaded only for a non-empty address, which getImageUrl takes from imageUrl
        // first and from image otherwise.
        if (card.getImageUrl() != null && !card.getImageUrl().isEmpty())
            Glide.with(holder.image).load(card.getImageUrl()).into(holder.image);
        if (card.getIcon() != null)
            ViewUtils.setIcon(holder.itemView.getContext(), holder.icon, card.getIcon());
        // The card's listener is set on each bind, so a recycled item takes on the tap action of
        // the card it now shows.
        holder.itemView.setOnClickListener(card.getOnClickListener());
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list.
        return cards.size();
    }

    /**
     * Keeps the three child views found once per inflated item, so binding does not have to search
     * the item's views again.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView icon;
        final TextView title;

        CardHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.layout_card_image);
            icon = itemView.findViewById(R.id.layout_card_icon);
            title = itemView.findViewById(R.id.layout_card_title);
        }
    }
}

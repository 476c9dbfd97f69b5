/*
 * Holds one row of search results and shows what the presenter binds into it. Title and direction
 * text both go through highlight, which sets each case-insensitive match of the search phrase in
 * bold. loadImage tints the row icon and wires the tap that opens the item screen. setPosition
 * stripes alternate rows.
 */
package mobi.telvonia.pszczew.controllers.search.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * One search hit: title and direction with the searched phrase in bold. A tap opens the item.
 */
public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView direction;
    private final ImageView image;

    public SearchResultViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.search_result_title);
        direction = view.findViewById(R.id.search_result_direction);
        image = view.findViewById(R.id.search_result_image);
    }

    public void setTitle(String text, String phrase) {
        title.setText(highlight(text, phrase));
    }

    public void setDirection(String text, String phrase) {
        direction.setText(highlight(text, phrase));
    }

    /**
     * The row icon takes the theme colour; a tap opens the item with this id.
     */
    public void loadImage(Integer id, Context context) {
        // context must be an Activity, because the tap handler casts it for pushController.
        image.setColorFilter(ViewUtils.getColor(context, ViewUtils.ThemeColor.alternativeColor));
        itemView.setOnClickListener(v ->
                ViewUtils.pushController((android.app.Activity) context, new ItemController().withItemId(id), "ItemController", true, false));
    }

    public void setPosition(int position) {
        // Odd positions take the kolor2 background and even ones are reset to transparent, so a
        // recycled row never keeps the stripe from its earlier position.
        if (position % 2 == 1) {
            itemView.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.kolor2));
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Every occurrence of the phrase, whatever its case, is set in bold.
     */
    private static CharSequence highlight(String text, String phrase) {
        // Null text shows as an empty field instead of failing.
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (phrase == null || phrase.isEmpty()) {
            return spannable;
        }
        // Both strings are lowercased with the same locale, so "Lake" and "lake" match.
        String lower = text.toLowerCase(Locale.getDefault());
        String key = phrase.toLowerCase(Locale.getDefault());
        int start = lower.indexOf(key);
        while (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the last match, so matches never overlap. In
            // "Old town old" the phrase "old" is set in bold at 0 to 3 and at 9 to 12.
            start = lower.indexOf(key, start + key.length());
        }
        return spannable;
    }
}

/*
 * Builds a DashboardCard step by step: each setter writes one field of a single card and returns
 * the builder, so calls chain, and build hands back that same card. getImageUrl on the card
 * prefers the value of setImageUrl over setImage.
 */
package mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards;

import android.view.View;

import java.io.File;

public class DashboardCardBuilder {
    /**
     * There is one card per builder, and build returns this same object each time, so a setter
     * called after build changes the card already handed out.
     */
    private final DashboardCard card = new DashboardCard();

    public DashboardCardBuilder setId(Integer id) {
        card.id = id;
        return this;
    }

    public DashboardCardBuilder setTitle(String title) {
        card.title = title;
        return this;
    }

    public DashboardCardBuilder setSubtitle(String subtitle) {
        card.subtitle = subtitle;
        return this;
    }

    public DashboardCardBuilder setImage(String image) {
        // Used by the card only when no image URL has been set.
        card.image = image;
        return this;
    }

    public DashboardCardBuilder setImageUrl(String imageUrl) {
        card.imageUrl = imageUrl;
        return this;
    }

    public DashboardCardBuilder setBackgroundColor(String backgroundColor) {
        // Kept as text; the card parses it with Color.parseColor when read, and a null or empty
        // value means no colour.
        card.backgroundColor = backgroundColor;
        return this;
    }

    public DashboardCardBuilder setTextColor(String textColor) {
        card.textColor = textColor;
        return this;
    }

    public DashboardCardBuilder setIcon(File icon) {
        card.icon = icon;
        return this;
    }

    /**
     * Same effect as setIcon: both write the card's icon file.
     */
    public DashboardCardBuilder setIconResource(File icon) {
        return setIcon(icon);
    }

    public DashboardCardBuilder setOnClickListener(View.OnClickListener listener) {
        card.onClickListener = listener;
        return this;
    }

    public DashboardCard build() {
        return card;
    }
}

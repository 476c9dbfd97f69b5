package mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

/**
 * One dashboard card: the module's texts, colours, image, icon and the action its tap opens.
 */
public class DashboardCard {
    Integer id;
    String title;
    String subtitle;
    String image;
    String imageUrl;
    String backgroundColor;
    String textColor;
    File icon;
    View.OnClickListener onClickListener;
    private Activity activity;

    DashboardCard() {
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The module's image; the image URL when only that is set.
     */
    public String getImageUrl() {
        return imageUrl != null ? imageUrl : image;
    }

    /**
     * The module's colour "#RRGGBB" as a colour int; 0 (transparent) when none is set.
     */
    public int getBackgroundColor() {
        return TextUtils.isEmpty(backgroundColor) ? 0 : Color.parseColor(backgroundColor);
    }

    public int getTextColor() {
        return TextUtils.isEmpty(textColor) ? 0 : Color.parseColor(textColor);
    }

    public File getIcon() {
        return icon;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

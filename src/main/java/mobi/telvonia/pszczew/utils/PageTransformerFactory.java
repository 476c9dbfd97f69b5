package mobi.telvonia.pszczew.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformers for the pagers of the app.
 */
public class PageTransformerFactory {

    /** Fades and slightly shrinks the pages that move out of sight. */
    public static ViewPager.PageTransformer create() {
        return (View page, float position) -> {
            float visible = 1 - Math.min(1f, Math.abs(position));
            page.setAlpha(visible);
            float scale = 0.9f + 0.1f * visible;
            page.setScaleX(scale);
            page.setScaleY(scale);
        };
    }
}

/*
 * Adds shortcuts to DrawerLayout for opening the start or the end drawer and for closing both,
 * with or without animation.
 */
package mobi.telvonia.pszczew.qblib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer layout with a drawer on each side: the left (start) and the right (end) one.
 */
public class BothSideDrawer extends DrawerLayout {

    public BothSideDrawer(Context context) {
        super(context);
    }

    public BothSideDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BothSideDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void openLeft() {
        openDrawer(Gravity.START);
    }

    public void openRight() {
        openDrawer(Gravity.END);
    }

    /**
     * With animate false, each side is closed on its own with animation off, so both drawers shut
     * at once. With true, the base closeDrawers slides every open drawer shut.
     */
    public void closeDrawers(boolean animate) {
        if (animate) {
            closeDrawers();
        } else {
            closeDrawer(Gravity.START, false);
            closeDrawer(Gravity.END, false);
        }
    }
}

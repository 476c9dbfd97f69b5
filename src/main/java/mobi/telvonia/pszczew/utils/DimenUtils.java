package mobi.telvonia.pszczew.utils;

import android.content.Context;

/**
 * Converts sizes between dp and pixels.
 */
public class DimenUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

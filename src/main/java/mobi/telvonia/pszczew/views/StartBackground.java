package mobi.telvonia.pszczew.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

/**
 * The start screen's background: a colour, the stored background picture over it and the logo in
 * the middle.
 */
public class StartBackground extends FrameLayout {
    private final ImageView backgroundImage;
    private final ImageView logo;

    public StartBackground(Context context) {
        this(context, null);
    }

    public StartBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        logo = new ImageView(context);
        logo.setAdjustViewBounds(true);
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        addView(logo, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Shows the picture of the file (when it exists) over the colour. */
    public void setBackgroundImage(File file, int color) {
        setBackgroundColor(color);
        backgroundImage.setImageBitmap(decode(file));
    }

    /** Shows the logo of the file, or none when it does not exist. */
    public void setLogo(File file) {
        logo.setImageBitmap(decode(file));
    }

    private static Bitmap decode(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}

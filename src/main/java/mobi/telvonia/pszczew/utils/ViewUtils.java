package mobi.telvonia.pszczew.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.ApiClient;
import app.network.ApiService;
import app.ui.model.ScreenTransition;
import app.utils.svg.SvgDrawableLoader;
import framework.app.base.ui.storage.FileManager;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineCategories;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineContent;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

/**
 * The app's look (theme colours, fonts, text sizes, icons), the dashboard cards, navigation to a
 * controller and the storage of the files the app shows.
 */
public class ViewUtils {

    /** The theme colours of the app info. */
    public enum ThemeColor {
        primaryColor, alternativeColor, kolor2
    }

    public enum FontStyle {
        regular, bold, light
    }

    /** The text size that scaleTextSize multiplies, in sp. */
    private static final float BASE_TEXT_SIZE = 14f;
    private static final AtomicInteger nextViewId = new AtomicInteger(1);
    private static volatile boolean scanning;

    public static int getColor(Context context, ThemeColor color) {
        return Color.parseColor(ThisApplication.getAppData().getAppInfo().getColors().get(color.name()));
    }

    public static void setFont(FontStyle style, TextView... views) {
        Typeface typeface;
        switch (style) {
            case bold:
                typeface = Typeface.create("sans-serif", Typeface.BOLD);
                break;
            case light:
                typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
                break;
            default:
                typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        for (TextView view : views) {
            view.setTypeface(typeface);
        }
    }

    /** Sets the text size to scale times the base size. */
    public static void scaleTextSize(Context context, float scale, TextView... views) {
        for (TextView view : views) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SIZE * scale);
        }
    }

    /** The app's default text style: the regular font. */
    public static void applyDefaultStyle(Context context, TextView... views) {
        setFont(FontStyle.regular, views);
    }

    public static void applyAlpha(Context context, float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    /** Shows the SVG file in the image view; nothing when the file cannot be read. */
    public static void setIcon(Context context, ImageView view, File file) {
        if (file == null) {
            return;
        }
        Drawable icon = new SvgDrawableLoader(file.getAbsolutePath()).load(context);
        if (icon != null) {
            view.setImageDrawable(icon);
        }
    }

    /** The stored SVG file of the module's icon (see prepareStorage); null while it is not stored. */
    public static File getIcon(ModuleItem item) {
        File icon = FileManager.getInstance().getFile(item.getIcon(), FileManager.FileType.Icons);
        return icon.exists() ? icon : null;
    }

    public static String getDescription(ModuleItem item) {
        return item.getDescription();
    }

    /** Set while the beacon scanner runs. */
    public static void setScanning(boolean scanning) {
        ViewUtils.scanning = scanning;
    }

    public static void pushController(Activity activity, Controller controller, String title, boolean pushAnimated, boolean retainOnStack) {
        ((MainActivity) activity).pushController(new ScreenTransition(controller, title, pushAnimated, retainOnStack));
    }

    /** A dashboard card: its colour, image, icon and title; a tap runs the card's action. */
    public static View createCardView(DashboardCard card, Context context) {
        FrameLayout cardView = new FrameLayout(context);
        cardView.setBackgroundColor(card.getBackgroundColor());
        if (!TextUtils.isEmpty(card.getImageUrl())) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(card.getImageUrl()).into(image);
            cardView.addView(image, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int iconSize = DimenUtils.dpToPx(context, 40);
        ImageView icon = new ImageView(context);
        setIcon(context, icon, card.getIcon());
        cardView.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        TextView title = new TextView(context);
        title.setText(card.getTitle());
        title.setTextColor(card.getTextColor());
        title.setGravity(Gravity.CENTER);
        applyDefaultStyle(context, title);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        titleParams.bottomMargin = DimenUtils.dpToPx(context, 8);
        cardView.addView(title, titleParams);
        cardView.setOnClickListener(card.getOnClickListener());
        return cardView;
    }

    /** A plain shape in the card's colour (the half diamonds at the edges). */
    public static View createCardOverlay(DashboardCard card, Context context) {
        View overlay = new View(context);
        overlay.setBackgroundColor(card.getBackgroundColor());
        return overlay;
    }

    /** View.generateViewId for systems before API 17. */
    public static int createLegacyViewId() {
        for (;;) {
            final int result = nextViewId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            if (nextViewId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Stores the files that the app shows from storage: the logo ("logo_img") and the start
     * background ("background_start_img") as images, every icon of the app info under its name, and
     * the offline content (OfflineContent.FILE_NAME). First the app info is stored again in the
     * chosen language (the start fetched it before the choice). Runs off the main thread; what
     * cannot be fetched is left as it was.
     */
    public static void prepareStorage(Context context) {
        ApiService api = ApiClient.createService(ApiService.class);
        try {
            AppInfo chosen = api.getAppInfo(ApiUtils.createParams(context)).execute().body();
            if (chosen != null) {
                ThisApplication.getAppData().setAppInfo(chosen);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("Storage", "App info not fetched in the chosen language", e);
        }
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        FileManager files = FileManager.getInstance();
        download(appInfo.getLogo(), "logo_img", FileManager.FileType.Images);
        download(appInfo.getBackgroundImage(), "background_start_img", FileManager.FileType.Images);
        for (Map.Entry<String, String> icon : appInfo.getIcons().entrySet()) {
            download(icon.getValue(), icon.getKey(), FileManager.FileType.Icons);
        }
        try {
            OfflineCategories content = api.getOfflineCategories(ApiUtils.createParams(context)).execute().body();
            if (content != null) {
                byte[] json = new Gson().toJson(content, OfflineContent.class).getBytes(StandardCharsets.UTF_8);
                files.saveFile(OfflineContent.FILE_NAME, FileManager.FileType.Offline,
                        new java.io.ByteArrayInputStream(json));
            }
        } catch (IOException | RuntimeException e) {
            Log.e("Storage", "Offline content not stored", e);
        }
    }

    private static void download(String url, String name, FileManager.FileType type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try (InputStream in = new URL(url).openStream()) {
            FileManager.getInstance().saveFile(name, type, in);
        } catch (IOException e) {
            Log.e("Storage", "Cannot store " + url, e);
        }
    }
}

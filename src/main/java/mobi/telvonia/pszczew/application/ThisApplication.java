package mobi.telvonia.pszczew.application;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import framework.app.base.ui.storage.FileManager;
import mobi.telvonia.pszczew.R;

/**
 * The application: holds the stored app data and the analytics tracker.
 */
public class ThisApplication extends Application {
    private static AppData appData;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        FileManager.init(this);
        appData = new AppData(this);
    }

    public static AppData getAppData() {
        return appData;
    }

    /** Sets the app's theme on an activity, before its layout is inflated. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return tracker;
    }
}

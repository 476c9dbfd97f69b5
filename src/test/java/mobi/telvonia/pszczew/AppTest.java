package mobi.telvonia.pszczew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.start_section.StartActivity;
import stubserver.ApiServer;

import static android.Manifest.permission.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one API server of stubs/ on 127.0.0.1 for the whole run (ApiClient reads
 * its base URL once), the main looper idled in bounded loops, and activities started the way
 * Android starts them; the start flow to MainActivity, dashboard card taps and shown texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("app.api.baseUrl", server.baseUrl());
        }
    }

    /** Runs what the test left posted (e.g. the re-enabling of debounced click listeners). */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds; false after about ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts the activity that the current one asked for, as Android would; null when there is none. */
    public static Activity nextActivity(Activity current) {
        Intent intent = shadowOf(current).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the start flow (help seen, first language) up to MainActivity. */
    public static MainActivity open() {
        ThisApplication.getAppData().setShowHelp(false);
        Activity[] at = {Robolectric.buildActivity(StartActivity.class).setup().get()};
        idleUntil(() -> {
            Activity next = nextActivity(at[0]);
            if (next != null) at[0] = next;
            ViewGroup list = at[0].findViewById(R.id.language_list);
            if (list != null && list.isShown() && list.getChildCount() > 0) list.getChildAt(0).performClick();
            return at[0] instanceof MainActivity;
        });
        return (MainActivity) at[0];
    }

    /** Opens MainActivity (location allowed) and taps the dashboard card of the module type. */
    public static MainActivity open(int type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        MainActivity main = open();
        tapCard(main, type);
        return main;
    }

    /** Saves the activity's state and starts a new one from it, as Android does after ending the process. */
    public static MainActivity restart(ActivityController<MainActivity> main) {
        Bundle state = new Bundle();
        main.saveInstanceState(state);
        return Robolectric.buildActivity(MainActivity.class).setup(state).get();
    }

    public static void tapCard(MainActivity main, int moduleType) {
        ((DashboardController) main.getRouter().getControllerWithTag("Dashboard")).createClickListener(moduleType).onClick(null);
    }

    public static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static boolean has(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Waits until the text is shown. */
    public static View see(Activity a, String text) {
        View[] f = {null};
        View root = a.getWindow().getDecorView();
        idleUntil(() -> {
            root.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (f[0] = find(root, text)) != null;
        });
        assertNotNull("not shown: " + text, f[0]);
        return f[0];
    }

    /** Taps the text's view (or its clickable parent) once it reacts. */
    public static void tap(Activity a, String text) {
        View[] c = {null};
        idleUntil(() -> {
            View v = see(a, text);
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return (c[0] = v) != null;
        });
        c[0].performClick();
    }
}

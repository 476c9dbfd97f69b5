/*
 * Opens one module screen per test through open(type) and checks it by visible texts, the map
 * camera target, the web view's loaded URL, started intents or toasts. walkTo feeds a GPS fix to
 * the shadow LocationManager and is reused by QuestsTest. Some tests change shared fake-server
 * state: failNext refuses a later request for a path, and setAppInfo changes a setting that the
 * plan test puts back to the value it checked first.
 */
package mobi.telvonia.pszczew.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ModulesTest extends AppTest {
    /** The device reports this location (a few seconds after the last one). */
    public static void walkTo(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The clock is advanced before the fix is stamped, so each reported location is at least 3
        // seconds newer than the one before.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Read after idling, so the timestamp matches the advanced clock rather than the time
        // before the wait.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void calendarMonthsAndEventDetails() {
        MainActivity a = open(5);
        see(a, "grudzień 2026");
        tap(a, "Koncert kolęd");
        see(a, "Koncert kolęd – wstęp wolny.");
    }

    @Test
    public void mapAtAppLocationTitledWithAppName() {
        MainActivity a = open(7);
        see(a, "Przewodnik");
        // A one-element array lets the map callback store the target, since a lambda may only
        // capture effectively final locals.
        LatLng[] at = {null};
        ((MapView) a.findViewById(R.id.map_view)).getMapAsync(m -> at[0] = m.getCameraPosition().target);
        idleUntil(() -> at[0] != null);
        // Only the latitude is compared, with a tolerance of 1e-6 degrees.
        assertEquals(52.4701, at[0].latitude, 1e-6);
    }

    @Test
    public void planImagesForFileTypeMapsForMapType() {
        see(open(3), "Parter");
        server.setAppInfo("planModuleType", "map");
        see(open(3), "Mapa parku");
        server.setAppInfo("planModuleType", "file");
    }

    @Test
    public void facebookPageWithoutTheApp() {
        MainActivity a = open(8);
        idleUntil(() -> a.findViewById(R.id.social_web_view) != null);
        assertEquals("https://www.facebook.com/example.page", shadowOf((WebView) a.findViewById(R.id.social_web_view)).getLastLoadedUrl());
    }

    @Test
    public void facebookAppWhenRecentElsePageWithLinkOut() {
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        // This version code is expected to launch the app's deep link; the second half uses
        // 3002849, one lower, and expects the page with a link-out button, so the cut-off lies
        // between the two.
        fb.versionCode = 3002850;
        fb.applicationInfo = new ApplicationInfo();
        fb.applicationInfo.packageName = fb.packageName;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(fb);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = fb.packageName;
        app.activityInfo.name = "FacewebModal";
        String page = "https://www.facebook.com/example.page";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + page)), app);
        assertEquals("fb://facewebmodal/f?href=" + page, shadowOf(open(8)).getNextStartedActivity().getDataString());

        // Reinstalls the same package one version lower while the resolve info stays registered,
        // so only the version differs between the two halves.
        fb.versionCode = 3002849;
        pm.installPackage(fb);
        MainActivity a = open(8);
        idleUntil(() -> a.findViewById(R.id.social_media_btn) != null);
        a.findViewById(R.id.social_media_btn).performClick();
        // The true condition returns at once; this only gives queued work, such as the debounce
        // reset, a chance to run.
        idleUntil(() -> true); // lets the debounced click listeners take clicks again
        assertEquals(page, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedListCallsToast() {
        // The index is the module type and the entry is the list path refused for it; an empty
        // entry skips that type, so type 3 refuses plans/images and type 15 route/list.
        String[] paths = {"", "", "", "plans/images", "", "calendar/list", "news/list", "", "", "", "", "", "notification/list", "", "", "route/list"};
        for (int type = 0; type < paths.length; type++) {
            if (paths[type].isEmpty()) continue;
            server.failNext(paths[type]);
            // Clears the toast from the previous iteration, which could otherwise already match
            // the expected text.
            ShadowToast.reset();
            open(type);
            // Type 6 is expected to show the teapot-response text instead of the general
            // load-error text.
            String error = RuntimeEnvironment.getApplication().getString(type == 6 ? R.string.api_teapot_response : R.string.modules_load_error);
            // The path is the assertion message, so a failure names the type that failed.
            assertTrue(paths[type], idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    @Test
    public void notificationsListed() {
        MainActivity a = open(12);
        see(a, "Zmiana godzin");
        see(a, "Nowy quiz");
    }

    @Test
    public void plannerNearestFirstOpensItem() {
        // The location is set before the module opens so the first load can be ordered by distance
        // from this point.
        walkTo(52.4690, 15.7790);
        MainActivity a = open(14);
        see(a, "Oranżeria");
        RecyclerView list = a.findViewById(R.id.module_list_recycler_view);
        // getChildAt follows attached child order, so this checks that Oranżeria is the first row
        // and Sala Lustrzana the third.
        assertNotNull(find(list.getChildAt(0), "Oranżeria"));
        assertNotNull(find(list.getChildAt(2), "Sala Lustrzana"));
        tap(a, "Oranżeria");
        see(a, "Szklarnia z drzewkami cytrusowymi.");
    }

    @Test
    public void routesListOpensRoutePoints() {
        MainActivity a = open(15);
        tap(a, "Trasa zamkowa");
        see(a, "2. Biblioteka");
    }
}

/*
 * Launches the main activity with location permissions granted, taps dashboard cards by child
 * index and checks either the tag of the pushed controller or the activity that was started. Each
 * module is closed with a back press before the next tap so top() reads the newly pushed screen.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.Manifest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static mobi.telvonia.pszczew.activities.main.MainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DashboardControllerTest extends AppTest {

    private static void tap(MainActivity activity, int position) {
        // getChildAt takes a laid-out child index, not an adapter position, so position 12 needs
        // at least 13 attached rows.
        laidOut(activity, R.id.layout_main_recycler_view).getChildAt(position).performClick();
        // The true condition returns at once; this only lets the click's queued work run before
        // the result is read.
        idleUntil(() -> true);
    }

    @Test
    public void cardTapsOpenTheirModules() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = launchMain();
        tap(activity, 3);
        assertEquals("ControllerNested", top(activity).tag());
        activity.onBackPressed();
        idleUntil(() -> true);
        tap(activity, 6);
        assertEquals("ControllerMap", top(activity).tag());
        activity.onBackPressed();
        idleUntil(() -> true);
        tap(activity, 12);
        // This card is expected to start HelpActivity rather than push a controller, so the next
        // started intent's component class is compared.
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

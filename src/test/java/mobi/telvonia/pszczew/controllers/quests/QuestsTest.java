/*
 * Tests the type 17 quest module: the list and details show distances, play reveals one letter of
 * the password per point reached or answered, and reset clears saved progress. play opens the
 * quest, resets it and starts it, so every run begins with no progress; walkTo moves the simulated
 * device between points. The tests also check that leaving the play screen ends its location
 * updates and EventBus registration, and that progress shows on the list as a fraction.
 */
package mobi.telvonia.pszczew.controllers.quests;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static android.Manifest.permission.*;
import static mobi.telvonia.pszczew.controllers.ModulesTest.walkTo;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QuestsTest extends AppTest {
    /**
     * Resets before starting so progress saved by an earlier test cannot show letters already
     * revealed.
     */
    static MainActivity play() {
        MainActivity a = open(17);
        tap(a, "Tajemnica zamku");
        tap(a, "Resetuj");
        tap(a, "Rozpocznij");
        return a;
    }

    /**
     * see returns the view holding the answer text; its parent row holds the checkbox that is
     * clicked.
     */
    static void check(MainActivity a, String answer) {
        ((View) see(a, answer).getParent()).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void detailsShowLiveDistanceAndReset() {
        MainActivity a = open(17);
        see(a, "1.20 KM");
        tap(a, "Tajemnica zamku");
        see(a, "Odszukaj trzy litery hasła.");
        see(a, "1.20 KM"); // the quest's length, not its minutes
        // Moving the device changes the shown value from 1.20 KM to 2.00 KM, so after this walk it
        // tracks the live distance.
        walkTo(52.4881, 15.7802);
        see(a, "2.00 KM");
        tap(a, "Resetuj");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Quest został zresetowany"));
    }

    @Test
    public void playWalksToPointsAnswersAndEnds() {
        MainActivity a = play();
        see(a, "_ - _ - _");
        // Reaching the first point reveals Z with no question; the second point asks one.
        walkTo(52.4701, 15.7802);
        see(a, "Z - _ - _");
        walkTo(52.4705, 15.781);
        check(a, "XV");
        tap(a, "Sprawdź");
        assertEquals("Zła odpowiedź!", ShadowToast.getTextOfLatestToast());
        // Clicking XV again unticks it, so only XVIII is ticked when the answer is checked.
        check(a, "XV");
        check(a, "XVIII");
        tap(a, "Sprawdź");
        see(a, "Z - A - _");
        walkTo(52.469, 15.779);
        check(a, "Cytrusy");
        tap(a, "Sprawdź");
        see(a, "Z - A - M");
        // The share button is expected only once all three letters are shown.
        assertTrue(a.findViewById(R.id.fab_share).isShown());
        a.findViewById(R.id.fab_share).performClick();
        // The started intent is a chooser; the actual share intent sits in its EXTRA_INTENT extra.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Tajemnica zamku"));
    }

    @Test
    public void refusedListThenPlayWithoutLocationPermission() {
        // The refused list load must still end with the progress bar hidden; back and the card tap
        // then reload the list.
        server.failNext("quest/list");
        MainActivity a = open(17);
        assertTrue(idleUntil(() -> a.findViewById(R.id.circle_progress_bar) != null
                && a.findViewById(R.id.circle_progress_bar).getVisibility() == View.GONE));
        a.onBackPressed();
        tapCard(a, 17);
        // Permissions are denied only after the list loads, so play must still start and show
        // empty letters without location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        tap(a, "Tajemnica zamku");
        tap(a, "Resetuj");
        tap(a, "Rozpocznij");
        see(a, "_ - _ - _");
        a.onBackPressed();
        a.onBackPressed();
        see(a, "Tajemnica zamku");
    }

    @Test
    public void arrivalByRadiusProgressCountedRestoredAndReset() {
        MainActivity a = play();
        see(a, "_ - _ - _");
        walkTo(52.47064, 15.7802); // 60 m from the first point: its radius 30 + 20 not reached
        see(a, "_ - _ - _");
        walkTo(52.4705, 15.7802); // 44 m
        see(a, "Z - _ - _");
        // Kept before leaving so its EventBus registration can be checked after the play screen
        // closes.
        RecyclerView.ViewHolder point = ((RecyclerView) a.findViewById(R.id.recyclerView2)).findViewHolderForAdapterPosition(0);
        a.onBackPressed();
        see(a, "Odszukaj trzy litery hasła.");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the play screen's exit ends
        // the details' own updates alone: the play screen's GPS and fused updates ended with it
        assertEquals(1, shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size());
        assertFalse(EventBus.getDefault().isRegistered(point));
        a.onBackPressed();
        // One of three points reached shows as 1/3 on the list.
        see(a, "1/3");
        tap(a, "Tajemnica zamku");
        tap(a, "Rozpocznij");
        // Starting again without a reset restores the saved Z.
        see(a, "Z - _ - _");
        a.onBackPressed();
        tap(a, "Resetuj");
        a.onBackPressed();
        see(a, "Tajemnica zamku");
        // After the reset the list must no longer show the 1/3 progress.
        assertNull(find(a.getWindow().getDecorView(), "1/3"));
    }
}

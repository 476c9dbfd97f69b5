package mobi.telvonia.pszczew.controllers.quests;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.ModulesTest;

import static mobi.telvonia.pszczew.controllers.ModulesTest.open;
import static mobi.telvonia.pszczew.controllers.ModulesTest.see;
import static mobi.telvonia.pszczew.controllers.ModulesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestsTest extends AppTest {
    static void walkTo(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    static void check(MainActivity a, String answer) {
        ((View) see(a, answer).getParent()).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void questDetailsShowLiveDistanceAndReset() {
        MainActivity a = open(17);
        tap(a, "Tajemnica zamku");
        see(a, "Odszukaj trzy litery hasła.");
        walkTo(52.4881, 15.7802);
        see(a, "2.00 KM");
        tap(a, "Resetuj");
        assertTrue(ModulesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Quest został zresetowany") != null);
    }

    @Test
    public void playWalksToPointsAnswersQuestionsAndEnds() {
        MainActivity a = open(17);
        tap(a, "Tajemnica zamku");
        tap(a, "Rozpocznij");
        see(a, "_ - _ - _");
        walkTo(52.4701, 15.7802);
        see(a, "Z - _ - _");
        walkTo(52.4705, 15.781);
        check(a, "XV");
        tap(a, "Sprawdź");
        assertEquals("Zła odpowiedź!", ShadowToast.getTextOfLatestToast());
        check(a, "XV");
        check(a, "XVIII");
        tap(a, "Sprawdź");
        see(a, "Z - A - _");
        walkTo(52.469, 15.779);
        check(a, "Cytrusy");
        tap(a, "Sprawdź");
        see(a, "Z - A - M");
        assertTrue(a.findViewById(R.id.fab_share).isShown());
    }

    @Test
    public void arrivalByRadiusThenProgressCountedRestoredAndReset() {
        MainActivity a = open(17);
        tap(a, "Tajemnica zamku");
        tap(a, "Rozpocznij");
        see(a, "_ - _ - _");
        walkTo(52.47064, 15.7802);
        see(a, "_ - _ - _");
        walkTo(52.4705, 15.7802);
        see(a, "Z - _ - _");
        a.onBackPressed();
        a.onBackPressed();
        see(a, "1/3");
        tap(a, "Tajemnica zamku");
        tap(a, "Rozpocznij");
        see(a, "Z - _ - _");
        a.onBackPressed();
        tap(a, "Resetuj");
        a.onBackPressed();
        see(a, "Tajemnica zamku");
        assertNull(ModulesTest.find(a.getWindow().getDecorView(), "1/3"));
    }
}

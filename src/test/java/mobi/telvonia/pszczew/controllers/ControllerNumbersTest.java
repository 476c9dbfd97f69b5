/*
 * Checks the number-entry screen reached from the dashboard card at index 2. An empty or
 * non-numeric entry gives the invalid-number toast, a known number opens its item, and an unknown
 * number ends in the API teapot-response toast.
 */
package mobi.telvonia.pszczew.controllers;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.junit.Assert.*;

public class ControllerNumbersTest extends AppTest {
    @Test
    public void typedNumberOpensThatItemAndBadOrUnknownEntryIsRefused() {
        MainActivity main = open();
        tapCard(main, 2);
        // The empty string and a digit string containing a letter must both give the same toast.
        for (String bad : new String[]{"", "12a"}) {
            enter(main, bad);
            assertEquals(main.getString(R.string.numbers_invalid), ShadowToast.getTextOfLatestToast());
        }
        enter(main, "2");
        see(main, "Zbiór ponad dwóch tysięcy starodruków.");
        main.onBackPressed();
        enter(main, "999");
        // The unknown-number answer arrives asynchronously, so the toast is polled rather than
        // read once.
        assertTrue(idleUntil(() -> main.getString(R.string.api_teapot_response).equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Waits for the input field first because after a card tap or back press the screen may not be
     * attached yet; the text is set before the open click so the click reads it.
     */
    private static void enter(MainActivity main, String number) {
        idleUntil(() -> main.findViewById(R.id.numbers_input) != null);
        ((EditText) main.findViewById(R.id.numbers_input)).setText(number);
        main.findViewById(R.id.numbers_open).performClick();
    }
}

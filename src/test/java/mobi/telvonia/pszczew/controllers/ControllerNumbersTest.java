package mobi.telvonia.pszczew.controllers;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.MainScreen;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.junit.Assert.*;

public class ControllerNumbersTest extends AppTest {
    @Test
    public void typedNumberOpensThatItemAndBadEntryIsRefused() {
        MainActivity main = MainScreen.open();
        MainScreen.tapCard(main, 2);
        EditText input = main.findViewById(R.id.numbers_input);
        for (String bad : new String[]{"", "12a"}) {
            input.setText(bad);
            main.findViewById(R.id.numbers_open).performClick();
            assertEquals(main.getString(R.string.numbers_invalid), ShadowToast.getTextOfLatestToast());
        }
        input.setText("2");
        main.findViewById(R.id.numbers_open).performClick();
        assertTrue(MainScreen.shows(main, "Zbiór ponad dwóch tysięcy starodruków."));
    }
}

/*
 * Opens the news card at index 6, waits for an entry's text, taps its title and expects the
 * details screen to show that same title.
 */
package mobi.telvonia.pszczew.controllers.news.list;

import android.widget.TextView;

import org.junit.Test;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.junit.Assert.assertTrue;

public class NewsControllerTest extends AppTest {
    @Test
    public void newsListOpensTheDetailsOfAnEntry() {
        MainActivity main = open();
        tapCard(main, 6);
        see(main, "W stajniach otwarto nową wystawę.");
        tap(main, "Nowa wystawa");
        // Checks for the view before reading it because details_title is absent until the details
        // screen is attached.
        assertTrue(idleUntil(() -> main.findViewById(R.id.details_title) != null
                && "Nowa wystawa".equals(((TextView) main.findViewById(R.id.details_title)).getText().toString())));
    }
}

/*
 * Robolectric tests of the search screen opened from the main menu. Typing into its field fills
 * the results list once the phrase is long enough. A failed search request shows the API error
 * toast and leaves the list empty. The screen opened before any search is still there after the
 * activity restarts.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.junit.Assert.*;

public class SearchControllerTest extends AppTest {
    @Test
    public void phraseOfFourCharactersListsResultsAndThreeListNone() {
        MainActivity main = open();
        main.findViewById(R.id.main_menu_search).performClick();
        EditText phrase = main.findViewById(R.id.layout_search_edit_text);
        RecyclerView results = main.findViewById(R.id.layout_search_recycler_view);
        phrase.setText("lustr");
        see(main, "Sala Lustrzana");
        assertTrue(has(main, "Parter, skrzydło wschodnie"));
        phrase.setText("Sal");
        // The list already held the results for "lustr", so it must be emptied once the phrase
        // drops to three characters; assertFalse relies on idleUntil returning false when the
        // condition never holds.
        assertFalse(idleUntil(() -> results.getAdapter().getItemCount() > 0));
        // The next request to the search endpoint fails, so "zamek" must end with the error toast
        // and no rows listed.
        server.failNext("search");
        phrase.setText("zamek");
        assertTrue(idleUntil(() -> main.getString(R.string.api_teapot_response).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void screenSavedBeforeAnySearchIsRestored() {
        open();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().findViewById(R.id.main_menu_search).performClick();
        assertTrue(idleUntil(() -> first.get().findViewById(R.id.layout_search_edit_text) != null));
        // The restart happens before any phrase is typed; the search field must still be found in
        // the restored activity.
        MainActivity restored = restart(first);
        assertTrue(idleUntil(() -> restored.findViewById(R.id.layout_search_edit_text) != null));
    }
}

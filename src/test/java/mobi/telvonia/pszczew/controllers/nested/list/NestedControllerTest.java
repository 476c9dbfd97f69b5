package mobi.telvonia.pszczew.controllers.nested.list;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.MainScreen;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.activities.main.data.ItemRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NestedControllerTest extends AppTest {
    @Test
    public void categoryOpensListBelowAndItemOpensDetailsWithMedia() {
        MainActivity main = MainScreen.open();
        MainScreen.tapCard(main, 4);
        assertTrue(MainScreen.shows(main, "Stajnie"));
        MainScreen.click(main, "Zamek");
        assertTrue(MainScreen.shows(main, "Komnaty"));
        MainScreen.click(main, "Sala Lustrzana");
        assertTrue(MainScreen.shows(main, "Najpiękniejsza sala zamku z lustrami z XVIII wieku."));
        ViewPager pager = main.findViewById(R.id.details_media);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idleUntil(() -> main.findViewById(R.id.mp3_play_btn) != null);
        main.findViewById(R.id.mp3_play_btn).performClick();
        assertEquals("Przewodnik audio", ItemRepository.getInstance().getCurrentItem().getTitle());
    }

    /** Offline, the stored content is listed: only the category's entries in the chosen language. */
    @Test
    public void offlineListShowsStoredContentOfCategoryAndLanguage() {
        MainActivity main = MainScreen.open();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainScreen.tapCard(main, 4);
        assertTrue(MainScreen.shows(main, "Stajnie"));
        String shown = MainScreen.texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Zamek"));
        assertFalse(shown, shown.contains("The castle") || shown.contains("Komnaty"));
    }
}

/*
 * Tests the nested category module behind dashboard card 4: it walks from a category to an item
 * whose details carry a media pager with audio. It checks that a row leaves the EventBus once the
 * screens close, that a restored activity shows the list without a new request, and that offline
 * mode shows only stored entries. The tall h1200dp screen keeps more rows laid out at once.
 */
package mobi.telvonia.pszczew.controllers.nested.list;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.services.PlayerService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class NestedControllerTest extends AppTest {
    @Test
    public void categoryOpensListBelowAndItemOpensDetailsWithMedia() {
        Application app = RuntimeEnvironment.getApplication();
        // Binds PlayerService to the binder of a service built by Robolectric, so the app's bind
        // call receives a working binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                Robolectric.setupService(PlayerService.class).onBind(null));
        MainActivity main = open();
        tapCard(main, 4);
        see(main, "Stajnie");
        // Keeps the first row's holder before leaving the list, so its EventBus registration can
        // be checked after popping to the root.
        RecyclerView.ViewHolder row = ((RecyclerView) main.findViewById(R.id.nested_recycler_view)).findViewHolderForAdapterPosition(0);
        tap(main, "Zamek");
        tap(main, "Sala Lustrzana");
        see(main, "Najpiękniejsza sala zamku z lustrami z XVIII wieku.");
        ViewPager pager = main.findViewById(R.id.details_media);
        // Three media pages are expected; page 1 is expected to hold the audio play button.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idleUntil(() -> main.findViewById(R.id.mp3_play_btn) != null);
        main.findViewById(R.id.mp3_play_btn).performClick();
        TextView panel = main.findViewById(R.id.audio_title);
        assertTrue(idleUntil(() -> panel.isShown() && "Przewodnik audio".equals(panel.getText().toString())));
        main.getRouter().popToRoot();
        // Polls in 500 ms steps because the row unregisters only once the popped screens have
        // finished leaving.
        assertTrue(idleUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return !EventBus.getDefault().isRegistered(row);
        }));
    }

    @Test
    public void restoredListShowsItsContentWithoutARequest() {
        open();
        // This activity is built separately so restart can recreate it from its controller.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tapCard(first.get(), 4);
        see(first.get(), "Stajnie");
        // Refused before the restart: the restored list must still show Stajnie, which proves it
        // needed no request, and the later card tap consumes the refusal and toasts.
        server.failNext("categories/list");
        MainActivity restored = restart(first);
        see(restored, "Stajnie");
        tapCard(restored, 4); // takes the refused request
        assertTrue(idleUntil(() -> ShadowToast.getLatestToast() != null));
    }

    @Test
    public void offlineListShowsStoredEntriesOfCategoryInLanguage() {
        MainActivity main = open();
        // A null active network makes the device look offline before the card is tapped.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapCard(main, 4);
        see(main, "Stajnie");
        assertTrue(has(main, "Zamek"));
        // Stored entries outside the shown category or language must not appear.
        assertFalse(has(main, "The castle") || has(main, "Komnaty"));
    }
}

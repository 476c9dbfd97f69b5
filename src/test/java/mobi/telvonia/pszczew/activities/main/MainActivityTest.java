/*
 * Tests the main screen against the stub API server and also provides launchMain, laidOut and top,
 * which other tests import statically. launchMain runs StartActivity only until the app info has
 * an id, then builds MainActivity directly instead of following the start flow's intents. The
 * server is shared by the whole run, so tests that switch the schema set it back to k in finally
 * before the next test's launchMain reads it. The tests cover the default dashboard, the s and o
 * schemas, MainPresenter.createLayout's choice by module count, and navigation through search, the
 * drawer and the toolbar image.
 */
package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.RouterTransaction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.*;
import mobi.telvonia.pszczew.controllers.search.SearchController;
import mobi.telvonia.pszczew.start_section.StartActivity;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;

import static org.junit.Assert.*;

public class MainActivityTest extends AppTest {

    /** Runs the start flow until it stored the app info, then opens the main screen (help already seen). */
    public static MainActivity launchMain() {
        ThisApplication.getAppData().setShowHelp(false);
        Robolectric.buildActivity(StartActivity.class).setup();
        // The result is not checked, so on a timeout the method still goes on to build
        // MainActivity.
        idleUntil(() -> ThisApplication.getAppData().getAppInfo().getId() != null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One idle pass runs what MainActivity posted during setup.
        idleUntil(() -> true);
        return activity;
    }

    public static RecyclerView laidOut(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An exact 1080 px width with an unspecified height lets the list lay out all its items,
        // so getChildCount counts every card and not only those on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    public static RouterTransaction top(MainActivity activity) {
        List<RouterTransaction> stack = activity.getRouter().getBackstack();
        // The last backstack entry is the top controller. An empty backstack makes stack.get throw
        // IndexOutOfBoundsException.
        return stack.get(stack.size() - 1);
    }

    @Test
    public void dashboardShowsConfiguredSchemaCardsAndCarousel() {
        MainActivity activity = launchMain();
        assertTrue(activity.getRouter().getBackstack().get(0).controller() instanceof LayoutKController);
        RecyclerView cards = laidOut(activity, R.id.layout_main_recycler_view);
        // The default stub app info is expected to produce 17 cards, with Scanner first.
        assertEquals(17, cards.getChildCount());
        assertEquals("Scanner", ((TextView) cards.getChildAt(0).findViewById(R.id.layout_card_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.layout_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("The castle at night", pager.findViewById(R.id.carousel_image).getContentDescription());
    }

    @Test
    public void schemaSShowsNewsStrip() {
        server.setAppInfo("schema", "s");
        try {
            MainActivity activity = launchMain();
            assertTrue(top(activity).controller() instanceof LayoutSController);
            // The news arrive after the layout, so the list is laid out again on each poll until
            // it holds 3 items.
            assertTrue(idleUntil(() -> laidOut(activity, R.id.layout_news_recycler).getChildCount() == 3));
            RecyclerView news = activity.findViewById(R.id.layout_news_recycler);
            assertEquals("Night tour", ((TextView) news.getChildAt(0).findViewById(R.id.layout_news_title)).getText().toString());
        } finally {
            server.setAppInfo("schema", "k");
        }
    }

    @Test
    public void schemaOCarouselAdvancesAndStopsWithItsView() throws InterruptedException {
        server.setAppInfo("schema", "o");
        try {
            launchMain();
            // A second MainActivity is built and its ActivityController is kept so its lifecycle
            // can be ended below. The activity from launchMain is left as it is.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ViewPager pager = main.get().findViewById(R.id.layout_view_pager);
            assertTrue(idleUntil(() -> pager.getCurrentItem() == 1));
            Thread.sleep(4100); // the next step is posted meanwhile
            // Ends the activity while a carousel step is pending, then idles. The test passes only
            // if running that step afterwards throws nothing.
            main.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        } finally {
            server.setAppInfo("schema", "k");
        }
    }

    @Test
    public void createLayoutTakesLessFormUpToSixModulesAndAForUnknownSchema() {
        MainPresenter presenter = new MainPresenter(launchMain(), new HashSet<>(), new HashSet<>(), null);
        List<ModuleItem> modules = ThisApplication.getAppData().getAppInfo().getModules();
        // Cuts the stored module list to 7 entries, so schemas a and b get their full layouts.
        // After one more removal, 6 remain and the Less variants are expected.
        modules.subList(7, modules.size()).clear();
        assertTrue(presenter.createLayout("a") instanceof LayoutAController);
        assertTrue(presenter.createLayout("b") instanceof LayoutBController);
        modules.remove(6);
        assertTrue(presenter.createLayout("a") instanceof LayoutALessController);
        assertTrue(presenter.createLayout("b") instanceof LayoutBLessController);
        // An unknown schema name falls back to LayoutAController.
        assertTrue(presenter.createLayout("x") instanceof LayoutAController);
    }

    @Test
    public void navigationOpensAndReturns() {
        MainActivity activity = launchMain();
        View back = activity.findViewById(R.id.main_toolbar_back);
        activity.findViewById(R.id.main_menu_search).performClick();
        idleUntil(() -> true);
        assertTrue(top(activity).controller() instanceof SearchController);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        idleUntil(() -> true);
        // Going back leaves only the dashboard on the backstack and hides the back button again.
        assertEquals(1, activity.getRouter().getBackstackSize());
        assertEquals(View.GONE, back.getVisibility());

        activity.findViewById(R.id.settings).performClick();
        ListView drawer = activity.findViewById(R.id.right_drawer_list);
        // Position 8 of the right drawer is expected to be Quiz, and clicking it pushes a
        // transaction tagged QuizListController.
        assertEquals("Quiz", drawer.getAdapter().getItem(8));
        drawer.performItemClick(null, 8, 0);
        idleUntil(() -> true);
        assertEquals("QuizListController", top(activity).tag());
        activity.findViewById(R.id.toolbar_image).performClick();
        idleUntil(() -> true);
        // Tapping the toolbar image returns to a backstack of one.
        assertEquals(1, activity.getRouter().getBackstackSize());
    }
}

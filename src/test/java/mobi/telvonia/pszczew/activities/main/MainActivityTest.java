package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutKController;
import mobi.telvonia.pszczew.start_section.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /** Runs the start flow until it stored the app info, then opens the main screen (help already seen). */
    public static MainActivity launchMain() {
        ThisApplication.getAppData().setShowHelp(false);
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil(() -> ThisApplication.getAppData().getAppInfo().getId() != null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> true);
        return activity;
    }

    static RecyclerView laidOut(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void dashboardShowsConfiguredSchemaCardsAndCarousel() {
        MainActivity activity = launchMain();
        assertTrue(activity.getRouter().getBackstack().get(0).controller() instanceof LayoutKController);
        RecyclerView cards = laidOut(activity, R.id.layout_main_recycler_view);
        assertEquals(17, cards.getAdapter().getItemCount());
        assertEquals("Scanner", ((TextView) cards.getChildAt(0).findViewById(R.id.layout_card_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.layout_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView image = pager.findViewById(R.id.carousel_image);
        assertEquals("The castle at night", image.getContentDescription());
    }
}

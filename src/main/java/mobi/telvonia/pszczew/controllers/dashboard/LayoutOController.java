/*
 * Dashboard screen with an auto-advancing image carousel above a vertical list of cards.
 * setupViews fills a ViewPager with the app's carousel items, links a TabLayout as its page
 * indicator, and starts a Timer whose LayoutOScrollTask is given the handler and the update step,
 * first after 500 ms and then every 4000 ms. onDestroyView stops the timer and drops any queued
 * steps before it clears the pager adapter.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.Timer;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

public class LayoutOController extends DashboardController {

  @BindView(R.id.layout_main_recycler_view)
  protected RecyclerView recyclerView;

  @BindView(R.id.layout_view_pager)
  protected ViewPager viewPager;

  @BindView(R.id.layout_table_layout)
  protected TabLayout tabLayout;

  @BindView(R.id.layout_frame)
  protected FrameLayout layoutDFrameLayout;

  private Timer timer;
  private Handler handler;
  /**
   * This is the page the next tick will request. It starts at 0 and is read and changed only
   * inside the update step.
   */
  private Integer currentPage = 0;

  @Override
  protected void setupViews() {
    final AppInfo source = ThisApplication.getAppData().getAppInfo();
    // The cast assumes the host activity is MainActivity, and any other host throws
    // ClassCastException.
    final FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();

    viewPager.setAdapter(new LayoutOPagerAdapter(this, fm, source));
    // Passing true keeps the tabs in step with later adapter changes, so the indicator always
    // matches getCount().
    tabLayout.setupWithViewPager(viewPager, true);
    // A Handler built without a Looper binds to the thread that runs setupViews, so steps posted
    // to it run on that thread.
    handler = new Handler();

    // Advances the carousel one page per tick and wraps back to the start
    final Runnable update = () -> {
      viewPager.setCurrentItem(currentPage, true);
      // Example with 3 pages: the requested page runs 0, 1, 2, 0.
      if (currentPage == viewPager.getAdapter().getCount() - 1) {
        currentPage = 0;
      } else {
        currentPage++;
      }
    };
    timer = new Timer();
    // A java.util.Timer runs its task on its own background thread, so the task gets the handler
    // and does not touch viewPager itself.
    timer.schedule(new LayoutOScrollTask(this, handler, update), 500L, 4000L);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The list uses cards from DashboardController, and the 6 is passed to LayoutSchemaAdapter as
    // given.
    final LayoutSchemaAdapter adapter =
        new LayoutSchemaAdapter(cards, 6);
    recyclerView.setAdapter(adapter);

  }

  @Override
  protected void onDestroyView(View view) {
    // The null check skips all cleanup when the view fields were never bound.
    if (viewPager != null) {
      // Cancelled, with any step already posted, before the adapter is cleared, since a tick with
      // no adapter would call getCount() on null.
      timer.cancel();
      handler.removeCallbacksAndMessages(null);
      viewPager.setAdapter(null);
    }
    super.onDestroyView(view);
  }

  @Override
  protected int getLayoutId() {
    // This screen inflates the same layout resource as LayoutRController.
    return R.layout.main_layout_schema_o;
  }
}

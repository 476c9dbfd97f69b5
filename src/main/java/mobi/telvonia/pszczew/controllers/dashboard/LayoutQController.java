/*
 * Dashboard screen with a hand-swiped image carousel above a single horizontally scrolling row of
 * cards. setupViews builds the pager from the app's AppInfo through LayoutQPagerAdapter and ties a
 * TabLayout to it. onDestroyView clears the pager adapter before the base class destroys the view.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

public class LayoutQController extends DashboardController {

  @BindView(R.id.layout_main_recycler_view)
  protected RecyclerView recyclerView;

  @BindView(R.id.layout_view_pager)
  protected ViewPager viewPager;

  @BindView(R.id.layout_table_layout)
  protected TabLayout tabLayout;

  @BindView(R.id.layout_frame)
  protected FrameLayout layoutDFrameLayout;

  @Override
  protected void setupViews() {
    final AppInfo source = ThisApplication.getAppData().getAppInfo();
    // This lookup requires the host activity to be MainActivity, because the cast throws for any
    // other.
    final FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();

    viewPager.setAdapter(new LayoutQPagerAdapter(this, fm, source));
    // Passing true keeps the tab indicators in line with later changes to the adapter's count.
    tabLayout.setupWithViewPager(viewPager, true);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    final LayoutSchemaAdapter adapter =
        new LayoutSchemaAdapter(cards, 8);
    recyclerView.setAdapter(adapter);

  }

  @Override
  protected void onDestroyView(View view) {
    if (viewPager != null) {
      // Detaching the adapter lets the pager destroy its page fragments while the view is being
      // destroyed.
      viewPager.setAdapter(null);

    }
    super.onDestroyView(view);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.main_layout_schema_n;
  }
}

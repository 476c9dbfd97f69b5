/*
 * Sets up a dashboard screen with a tabbed pager above a single horizontally scrolling row of
 * cards. setupViews attaches the pager adapter and links the tab strip to it, then gives the cards
 * to a LayoutSchemaAdapter in a horizontal linear RecyclerView. onDestroyView detaches the pager
 * adapter before the base class tears the view down.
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
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

public class LayoutNController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.layout_frame)
    protected FrameLayout layoutDFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_n;
    }

    @Override
    protected void setupViews() {

        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
        viewPager.setAdapter(new LayoutNPagerAdapter(LayoutNController.this, fragmentManager, appInfo));
        // The tabs are created from the pager's adapter, so the adapter must be attached before
        // this call.
        tabLayout.setupWithViewPager(viewPager, true);

        // A horizontal, non-reversed linear manager lays the cards out left to right in one
        // scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        final LayoutSchemaAdapter adapter = new LayoutSchemaAdapter(cards, 5);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroyView(View view) {
        // The pager's adapter was built with this controller, so it is cleared before the base
        // class destroys the view; the null check skips the call when the pager is unbound.
        if (viewPager != null)
            viewPager.setAdapter(null);
        super.onDestroyView(view);
    }
}

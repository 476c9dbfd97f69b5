/*
 * Sets up a dashboard screen with a tabbed pager above a vertical list of cards. setupViews
 * attaches the pager adapter and links the tab strip to it, then shows the cards through a
 * LayoutSchemaAdapter in a linear RecyclerView. The frame is bound but not resized. onDestroyView
 * detaches the pager adapter before the base teardown.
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

public class LayoutLController extends DashboardController {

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
        return R.layout.main_layout_schema_l;
    }

    @Override
    protected void setupViews() {
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();

        viewPager.setAdapter(new LayoutLPagerAdapter(LayoutLController.this, fragmentManager, appInfo));
        // The tabs are created from the pager's adapter, so the adapter must already be attached
        // when this line runs.
        tabLayout.setupWithViewPager(viewPager, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final LayoutSchemaAdapter adapter = new LayoutSchemaAdapter(cards, 3);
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

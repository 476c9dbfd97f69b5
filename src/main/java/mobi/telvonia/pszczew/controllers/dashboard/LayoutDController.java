/*
 * Dashboard variant with a ViewPager carousel above the inherited cards, which are listed one per
 * row. setupViews first gives the pager a LayoutDPagerAdapter built from this controller, the
 * activity's fragment manager and the application's app info. It then ties the tab dots to the
 * pager and fills the list. onDestroyView detaches the pager adapter before the base teardown
 * runs.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;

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

/**
 * The carousel with its page dots above the cards listed one below another.
 */
public class LayoutDController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.layout_table_layout)
    protected TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_d;
    }

    @Override
    protected void setupViews() {
        // The cast requires the hosting activity to be MainActivity; any other activity makes this
        // line throw ClassCastException.
        viewPager.setAdapter(new LayoutDPagerAdapter(this, ((MainActivity) getActivity()).getSupportFragmentManager(),
                ThisApplication.getAppData().getAppInfo()));
        // The pager must already have its adapter; passing true makes the tabs refresh whenever
        // the pager's adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LayoutSchemaAdapter(cards, 1));
    }

    @Override
    protected void onDestroyView(View view) {
        // Skipped when the views are already unbound; otherwise setting a null adapter makes the
        // ViewPager destroy its current pages through the old adapter, before the base class tears
        // the view down.
        if (viewPager != null)
            viewPager.setAdapter(null);
        super.onDestroyView(view);
    }
}

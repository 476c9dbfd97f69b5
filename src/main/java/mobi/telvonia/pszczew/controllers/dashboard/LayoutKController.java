/*
 * Sets up a dashboard screen with a tabbed pager in a frame sized to two fifths of the display
 * height, above a vertical list of cards. setupViews wires the pager adapter and tab strip
 * together, then gives the cards to a LayoutSchemaAdapter in a RecyclerView whose nested scrolling
 * is turned off. onDestroyView detaches the pager adapter before the base class tears the view
 * down.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class LayoutKController extends DashboardController {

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
        return R.layout.main_layout_schema_k;
    }

    @Override
    protected void setupViews() {
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // The cast requires the frame's parent to be a LinearLayout. Its height is set in place;
        // for example, a 1920 px tall display gives 1920 * 2 / 5 = 768 px.
        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams();
        frameParams.height = size.y * 2 / 5;
        viewPager.setAdapter(new LayoutKPagerAdapter(LayoutKController.this, fragmentManager, appInfo));
        // The tabs are built from the adapter just set, so the adapter must be attached to the
        // pager before this call.
        tabLayout.setupWithViewPager(viewPager, true);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final LayoutSchemaAdapter adapter = new LayoutSchemaAdapter(cards, 2);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own but moves with the
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroyView(View view) {
        // The pager's adapter was constructed with this controller, so it is cleared first. The
        // null check covers a view whose bindings were never set or were already cleared.
        if (viewPager != null)
            viewPager.setAdapter(null);
        super.onDestroyView(view);
    }
}

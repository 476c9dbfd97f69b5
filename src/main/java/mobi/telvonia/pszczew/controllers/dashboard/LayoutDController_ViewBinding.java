/*
 * Butter Knife binding for LayoutDController. The constructor finds the RecyclerView, ViewPager
 * and TabLayout in the inflated source and stores all three on the controller. unbind clears the
 * same three fields, once.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.pszczew.R;

/**
 * Binds the list, pager and tabs of LayoutDController and clears them again.
 */
public class LayoutDController_ViewBinding implements Unbinder {
  private LayoutDController target;

  public LayoutDController_ViewBinding(LayoutDController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws on a missing or mistyped view, so the layout must contain all three ids
    // or construction fails partway.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LayoutDController target = this.target;
    // target is cleared before the fields are reset, so any second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the controller's fields are null, which is why LayoutDController checks viewPager
    // for null in onDestroyView.
    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}

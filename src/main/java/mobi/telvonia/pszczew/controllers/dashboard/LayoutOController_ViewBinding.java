/*
 * Copies the four view references that LayoutOController needs from its inflated layout into the
 * controller, and nulls them in unbind so the controller stops holding the views.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.pszczew.R;

public class LayoutOController_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LayoutOController target;

  public LayoutOController_ViewBinding(LayoutOController target, View source) {
    this.target = target;

    // If an id is missing or the view has the wrong class, the lookup throws and names the quoted
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutOController target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before it clears
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
  }
}

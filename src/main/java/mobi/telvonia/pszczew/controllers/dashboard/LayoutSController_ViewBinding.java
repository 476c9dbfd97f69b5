/*
 * Looks up the two RecyclerViews and the frame of LayoutSController's layout, stores them in the
 * controller, and nulls them on unbind under ButterKnife's Unbinder contract.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

public class LayoutSController_ViewBinding implements Unbinder {
  private LayoutSController target;

  public LayoutSController_ViewBinding(LayoutSController target, View source) {
    this.target = target;

    // The lookups are required, so an absent id or a view of another class throws and names the
    // quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.layout_news_recycler, "field 'newsRecycler'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutSController target = this.target;
    // Only one unbind is allowed, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newsRecycler = null;
    target.layoutDFrameLayout = null;
  }
}

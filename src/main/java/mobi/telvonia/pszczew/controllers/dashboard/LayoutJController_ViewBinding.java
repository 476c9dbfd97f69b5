/*
 * Binds LayoutJController's container and scroll view fields to views found by id in an inflated
 * hierarchy, and clears them again on unbind. findRequiredViewAsType fails immediately if a view
 * is missing or has the wrong type. unbind nulls both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

public class LayoutJController_ViewBinding implements Unbinder {
  private LayoutJController target;

  public LayoutJController_ViewBinding(LayoutJController target, View source) {
    this.target = target;

    target.relativeLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.main_layout_container_j, "field 'relativeLayoutDiamond'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LayoutJController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutDiamond = null;
    target.scrollView = null;
  }
}

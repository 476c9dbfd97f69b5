/*
 * Butter Knife binding for LayoutHController: the constructor finds the recycler view in the
 * inflated view and stores it in the controller, and unbind clears both the stored target and that
 * field.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the card list of LayoutHController and clears it again.
 */
public class LayoutHController_ViewBinding implements Unbinder {
  private LayoutHController target;

  public LayoutHController_ViewBinding(LayoutHController target, View source) {
    this.target = target;

    // Throws when the view with this id is missing or is not a RecyclerView; the quoted field text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayoutHController target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Connects NestedHolder's annotated fields to views found in the row layout and clears them again
 * on unbind. Every view is required except lead, which may be absent from a layout and then stays
 * null. unbind may be called only once; a second call throws IllegalStateException.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

public class NestedHolder_ViewBinding implements Unbinder {
  private NestedHolder target;

  public NestedHolder_ViewBinding(NestedHolder target, View source) {
    this.target = target;

    // If a required view is missing from the layout, the lookup throws and names the field in its
    // message.
    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.lead = Utils.findOptionalViewAsType(source, R.id.item_lead, "field 'lead'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.item_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NestedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.lead = null;
    target.image = null;
    target.divider = null;
  }
}

/*
 * Binds SearchController's three view fields to the inflated layout and routes back-arrow clicks
 * through BackArrowClickListener; unbind reverses both.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

public class SearchController_ViewBinding implements Unbinder {
  private SearchController target;

  private View backArrowView;

  public SearchController_ViewBinding(final SearchController target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search_back_arrow, "field 'backArrow' and method 'onBackArrowClick'");
    target.backArrow = Utils.castView(view, R.id.layout_search_back_arrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new BackArrowClickListener(this, target));
    target.editText = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchController target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backArrow = null;
    target.editText = null;

    // Removing the listener drops its reference to the controller.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}

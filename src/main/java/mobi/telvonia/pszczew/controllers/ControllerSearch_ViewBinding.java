package mobi.telvonia.pszczew.controllers;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the search field into ControllerSearch and wires the back arrow. unbind reverses every
 * step.
 */
public class ControllerSearch_ViewBinding implements Unbinder {
  private ControllerSearch target;

  private View backArrowView;

  public ControllerSearch_ViewBinding(final ControllerSearch target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_search_back_arrow, "method 'onBackArrowClick'");
    backArrowView = view;
    view.setOnClickListener(new BackArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    ControllerSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}

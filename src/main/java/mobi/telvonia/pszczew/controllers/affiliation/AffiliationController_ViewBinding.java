/*
 * Wires the views of one inflated layout into the fields of an AffiliationController and later
 * releases them. The constructor looks up each id under the given root view and stores the result
 * in the matching field, so the controller can use those fields only after the binding is built.
 * unbind then nulls the same fields and drops the target. A binding serves one target once: after
 * unbind, a second call fails.
 */
package mobi.telvonia.pszczew.controllers.affiliation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.qblib.views.SVGImageView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates the binding can release the
 * views by calling unbind when the view is torn down.
 */
public final class AffiliationController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AffiliationController target;

  /**
   * Every lookup is required: if an id is missing under source, or the view found is not of the
   * requested class, ButterKnife throws an IllegalStateException naming the quoted field, so a
   * layout change that drops or retypes a view fails here rather than later with a null field.
   */
  public AffiliationController_ViewBinding(AffiliationController target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'btn'", AppCompatButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'discount'", TextView.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount, "field 'discountContainer'", LinearLayout.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'discover'", AppCompatButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.coupon_text_description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'image'", ImageView.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'containerColor'", LinearLayout.class);
    target.containerColorText = Utils.findRequiredViewAsType(source, R.id.coupon_color_container_text, "field 'containerColorText'", LinearLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.shimmer_main, "field 'shimmerMain'", ShimmerLayout.class);
    target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.coupon_discover_color_container, "field 'containerColorDiscover'", LinearLayout.class);
    target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.coupon_discover_views, "field 'viewsSwitchContainer'", LinearLayout.class);
    target.discoverCode = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discoverCode'", AppCompatButton.class);
    // The view with this id must be a platform ScrollView or a subclass of it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_f, "field 'scrollView'", ScrollView.class);
    target.eanImage = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean, "field 'eanImage'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean_text, "field 'eanText'", TextView.class);
    target.topPanelTitle = Utils.findRequiredViewAsType(source, R.id.top_panel_title, "field 'topPanelTitle'", TextView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    // backArrow must be the project's SVGImageView type, not a plain ImageView.
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", SVGImageView.class);
    target.imageAffiliation = Utils.findRequiredViewAsType(source, R.id.affiliation_image, "field 'imageAffiliation'", ImageView.class);
    target.affiliationTitle = Utils.findRequiredViewAsType(source, R.id.text_affiliation_title, "field 'affiliationTitle'", TextView.class);
    target.textAffiliation = Utils.findRequiredViewAsType(source, R.id.text_affiliation, "field 'textAffiliation'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'bottomText'", TextView.class);
    target.containerText = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'containerText'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // divider uses the untyped lookup, so any View class is accepted under this id, though it must
    // still exist.
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled.
    AffiliationController target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the controller from holding views after unbind; any field added
    // to the constructor needs a matching null here.
    target.btn = null;
    target.edit = null;
    target.discount = null;
    target.discountContainer = null;
    target.discover = null;
    target.description = null;
    target.title = null;
    target.image = null;
    target.containerColor = null;
    target.containerColorText = null;
    target.shimmerText = null;
    target.shimmerMain = null;
    target.containerColorDiscover = null;
    target.viewsSwitchContainer = null;
    target.discoverCode = null;
    target.scrollView = null;
    target.eanImage = null;
    target.eanText = null;
    target.topPanelTitle = null;
    target.topPanel = null;
    target.backArrow = null;
    target.imageAffiliation = null;
    target.affiliationTitle = null;
    target.textAffiliation = null;
    target.bottomText = null;
    target.containerText = null;
    target.group = null;
    target.divider = null;
  }
}

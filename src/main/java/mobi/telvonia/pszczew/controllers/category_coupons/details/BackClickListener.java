/*
 * Forwards a debounced tap on the back area to the controller's onTopPanelClick, which asks the
 * activity to go back; the binding reference is stored but not read here.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CouponDetailsController_ViewBinding binding;
  final CouponDetailsController target;

  BackClickListener(CouponDetailsController_ViewBinding binding, CouponDetailsController controller) {
    this.binding = binding;
    this.target = controller;
  }

  @Override
  public void doClick(View view) {
    this.target.onTopPanelClick();
  }
}

/*
 * Forwards clicks on the search screen's back arrow to SearchController.onBackArrowClick, with
 * repeated taps filtered out by the debouncing base class.
 */
package mobi.telvonia.pszczew.controllers.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {
  final SearchController_ViewBinding binding;
  final SearchController controller;

  BackArrowClickListener(SearchController_ViewBinding binding,
      SearchController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onBackArrowClick();
  }
}

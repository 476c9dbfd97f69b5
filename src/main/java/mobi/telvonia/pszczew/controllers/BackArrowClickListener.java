/*
 * Forwards a click on whatever view this listener is attached to into
 * SearchController.onBackArrowClick. The ButterKnife debouncing base class calls doClick only for
 * clicks it does not drop as too close to the previous one.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import mobi.telvonia.pszczew.controllers.search.SearchController;
import mobi.telvonia.pszczew.controllers.search.SearchController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {

    final SearchController_ViewBinding binding;
    final SearchController search;

    BackArrowClickListener(SearchController_ViewBinding binding, SearchController search) {

        this.binding = binding;
        this.search = search;
    }

    @Override
    public void doClick(View v) {
        search.onBackArrowClick();

    }
}

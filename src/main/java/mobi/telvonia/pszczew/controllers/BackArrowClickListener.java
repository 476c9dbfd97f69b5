package mobi.telvonia.pszczew.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Quick repeated taps on the back arrow are debounced before reaching the controller.
 */
class BackArrowClickListener extends DebouncingOnClickListener {

    final ControllerSearch_ViewBinding binding;
    final ControllerSearch search;

    BackArrowClickListener(ControllerSearch_ViewBinding binding, ControllerSearch search) {

        this.binding = binding;
        this.search = search;
    }

    @Override
    public void doClick(View v) {
        search.onBackArrowClick();

    }
}

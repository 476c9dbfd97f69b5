/*
 * Routes a view click to the MP4 controller's onPlayButtonClick, with the debouncing base class
 * deciding which clicks reach doClick.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Mp4PlayClickListener extends DebouncingOnClickListener {

    final ControllerVPMP4_ViewBinding binding;
    final ControllerVPMP4 controller;

    Mp4PlayClickListener(ControllerVPMP4_ViewBinding binding, ControllerVPMP4 controller) {
        this.binding = binding;
        this.controller = controller;
    }

    /**
     * Only clicks passed on by the debouncing base class arrive here.
     */
    @Override
    public void doClick(View view) {
        controller.onPlayButtonClick();
    }
}

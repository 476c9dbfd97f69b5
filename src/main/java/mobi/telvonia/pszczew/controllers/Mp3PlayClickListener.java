/*
 * Routes a view click to the MP3 controller's onPlayButtonClick, with the debouncing base class
 * deciding which clicks reach doClick.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Mp3PlayClickListener extends DebouncingOnClickListener {

    final
    ControllerVPMP3_ViewBinding binding;
    final ControllerVPMP3 controller;
    Mp3PlayClickListener(ControllerVPMP3_ViewBinding binding, ControllerVPMP3 controller) {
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

/*
 * Tracks the end of an animation for the MP4 player controller by inverting its controlsVisible
 * flag and setting animationFinished; start and repeat events do nothing.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.animation.Animation;

class Mp4AnimationListener implements Animation.AnimationListener {

    final ControllerVPMP4 controller;

    Mp4AnimationListener(ControllerVPMP4 controller) {

        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag flips only when the animation ends, so while it runs the flag still holds the
        // state from before it began.
        controller.controlsVisible = !controller.controlsVisible;
        controller.animationFinished = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}

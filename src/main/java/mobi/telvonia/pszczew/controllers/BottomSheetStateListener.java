/*
 * Keeps a bottom sheet from being dragged open or shut by the user, while code can still set its
 * state.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    final ControllerMap map;
    final BottomSheetBehavior behavior;

    BottomSheetStateListener(ControllerMap map, BottomSheetBehavior behavior) {
        this.map = map;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // As soon as the sheet starts being dragged, force it back to collapsed
        if (newState == 1) {
            // The numbers are BottomSheetBehavior constants: 1 is STATE_DRAGGING and 4 is
            // STATE_COLLAPSED, so each drag start is answered by collapsing.
            behavior.setState(4);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}

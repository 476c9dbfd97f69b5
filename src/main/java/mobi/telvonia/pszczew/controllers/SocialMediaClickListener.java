/*
 * Routes a view click to the social media controller's onSocialClick, with the debouncing base
 * class deciding which clicks reach doClick.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SocialMediaClickListener extends DebouncingOnClickListener {
    final ControllerSocialMedia_ViewBinding binding;
    final ControllerSocialMedia media;

    SocialMediaClickListener(ControllerSocialMedia_ViewBinding binding, ControllerSocialMedia media) {
        this.binding = binding;
        this.media = media;
    }

    @Override
    public void doClick(View v) {
        // Only clicks passed on by the debouncing base class arrive here.
        media.onSocialClick();
    }
}

/*
 * Connects the button with id social_media_btn to ControllerSocialMedia through a
 * SocialMediaClickListener. The button is kept so that unbind can clear its listener.
 * Utils.findRequiredView fails the binding if the view is missing, and the description string
 * names the method in that error.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Wires the social button of ControllerSocialMedia. unbind reverses it.
 */
public class ControllerSocialMedia_ViewBinding implements Unbinder {
  private ControllerSocialMedia target;

  private View socialView;

  public ControllerSocialMedia_ViewBinding(final ControllerSocialMedia target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.social_media_btn, "method 'onSocialClick'");
    socialView = view;
    view.setOnClickListener(new SocialMediaClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    socialView.setOnClickListener(null);
    socialView = null;
  }
}

/*
 * Fills ControllerVPMP4's video and playButton fields from the inflated page and routes play
 * button clicks to the controller through Mp4PlayClickListener. The play button view serves both
 * the field and the listener and is kept so unbind can detach that listener. unbind then nulls
 * both controller fields.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the mp4 page's views into ControllerVPMP4 and wires its play button. unbind reverses every
 * step.
 */
public class ControllerVPMP4_ViewBinding implements Unbinder {
  private ControllerVPMP4 target;

  private View playButtonView;

  public ControllerVPMP4_ViewBinding(final ControllerVPMP4 target, View source) {
    this.target = target;

    View view;
    target.video = Utils.findRequiredViewAsType(source, R.id.mp4_video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.mp4_play_btn, "field 'playButton' and method 'onPlayButtonClick'");
    target.playButton = Utils.castView(view, R.id.mp4_play_btn, "field 'playButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new Mp4PlayClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy lets the controller's fields be cleared after this.target is already null,
    // which marks the binding as spent.
    ControllerVPMP4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.playButton = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}

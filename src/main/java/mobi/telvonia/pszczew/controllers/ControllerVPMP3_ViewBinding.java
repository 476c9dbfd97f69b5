/*
 * Fills ControllerVPMP3's title, playButton and controls fields from the inflated page and routes
 * play button clicks to the controller through Mp3PlayClickListener. The play button is looked up
 * once and used both for the field and for the listener. It is then kept in playButtonView so
 * unbind can detach the listener.
 */
package mobi.telvonia.pszczew.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the mp3 page's views into ControllerVPMP3 and wires its play button. unbind reverses every
 * step.
 */
public class ControllerVPMP3_ViewBinding implements Unbinder {
  private ControllerVPMP3 target;

  private View playButtonView;

  public ControllerVPMP3_ViewBinding(final ControllerVPMP3 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.mp3_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mp3_play_btn, "field 'playButton' and method 'onPlayButtonClick'");
    // castView checks that the view found above really is an ImageView before it is stored in the
    // field.
    target.playButton = Utils.castView(view, R.id.mp3_play_btn, "field 'playButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new Mp3PlayClickListener(this, target));
    target.controls = Utils.findRequiredView(source, R.id.mp3_controls, "field 'controls'");
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled before the controller's fields are
    // cleared through it.
    ControllerVPMP3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the controller holding none of these three views after its page
    // is unbound.
    target.title = null;
    target.playButton = null;
    target.controls = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}

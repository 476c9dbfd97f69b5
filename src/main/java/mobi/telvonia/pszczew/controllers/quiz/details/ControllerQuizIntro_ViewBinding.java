/*
 * Connects the intro controller's fields to views in the inflated layout and clears them again on
 * unbind. Title, start button and image are required, so a layout without them fails at binding.
 * The scroll view, linear layout, background frame and container may be absent and then stay null.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

public class ControllerQuizIntro_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ControllerQuizIntro target;

  @UiThread
  public ControllerQuizIntro_ViewBinding(ControllerQuizIntro target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is missing from the layout.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.quiz_intro_scroll_view, "field 'scrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.quiz_intro_title, "field 'title'", TextView.class);
    target.startQuizButton = Utils.findRequiredViewAsType(source, R.id.quiz_intro_start, "field 'startQuizButton'", AppCompatButton.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.quiz_intro_image, "field 'photo'", ImageView.class);
    target.quizBG = Utils.findOptionalViewAsType(source, R.id.quizLL, "field 'quizBG'", LinearLayout.class);
    target.backgroundColor = Utils.findOptionalViewAsType(source, R.id.background_color, "field 'backgroundColor'", FrameLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before any field is cleared, so a second call throws instead
    // of clearing again.
    ControllerQuizIntro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.title = null;
    target.startQuizButton = null;
    target.photo = null;
    target.quizBG = null;
    target.backgroundColor = null;
    target.container = null;
  }
}

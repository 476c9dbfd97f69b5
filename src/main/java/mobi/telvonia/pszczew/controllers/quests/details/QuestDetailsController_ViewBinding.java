/*
 * Looks up the quest detail views in an inflated layout and stores them in fields of a
 * QuestDetailsController, then clears those fields on unbind. The constructor fills all nine
 * fields at once, and unbind may run only once afterwards, since a second call throws.
 */
package mobi.telvonia.pszczew.controllers.quests.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the views of QuestDetailsController; all of them are required.
 */
public class QuestDetailsController_ViewBinding implements Unbinder {
  /**
   * The controller whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private QuestDetailsController target;

  @UiThread
  public QuestDetailsController_ViewBinding(QuestDetailsController target, View source) {
    // Stored before any lookup so that unbind can reach the controller later.
    this.target = target;

    // Each lookup searches source by id and casts to the given class; ButterKnife's Utils throws
    // when the id is missing, and the quoted text names the field in that error, so a layout
    // lacking any of these ids fails here.
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
    target.durationImage = Utils.findRequiredViewAsType(source, R.id.duration_image, "field 'durationImage'", ImageView.class);
    target.lengthImage = Utils.findRequiredViewAsType(source, R.id.length_image, "field 'lengthImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.lengthText = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'lengthText'", TextView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.route_start_btn, "field 'startBtn'", AppCompatButton.class);
    target.navigationBtn = Utils.findRequiredViewAsType(source, R.id.quest_navigation_btn, "field 'navigationBtn'", AppCompatButton.class);
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.icons_container, "field 'iconsContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    QuestDetailsController target = this.target;
    // After the first unbind target is null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old layout be collected while the controller itself
    // lives on.
    target.timeImage = null;
    target.durationImage = null;
    target.lengthImage = null;
    target.timeText = null;
    target.durationText = null;
    target.lengthText = null;
    target.startBtn = null;
    target.navigationBtn = null;
    target.iconsContainer = null;
  }
}

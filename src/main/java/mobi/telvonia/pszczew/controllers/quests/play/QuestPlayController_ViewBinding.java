/*
 * Binds seventeen views of the quest play screen (map, floating buttons, question card with its
 * answers, word panel, list and an overlay view) into a QuestPlayController, and clears them on
 * unbind. The constructor takes the inflated layout as source, after which the controller can use
 * the fields; unbind drops them and may be called only once.
 */
package mobi.telvonia.pszczew.controllers.quests.play;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the views of QuestPlayController; all of them are required.
 */
public class QuestPlayController_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there relies on it.
   */
  private QuestPlayController target;

  @UiThread
  public QuestPlayController_ViewBinding(QuestPlayController target, View source) {
    this.target = target;

    // Each lookup throws through ButterKnife's Utils if its id is absent or the view has another
    // type, and the message names the field.
    target.centerBtn = Utils.findRequiredViewAsType(source, R.id.mini_fab_center, "field 'centerBtn'", FloatingActionButton.class);
    target.centerContainer = Utils.findRequiredViewAsType(source, R.id.mini_fab_container_center, "field 'centerContainer'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The field direction is filled from the view with id description; renaming either side must
    // keep this pairing.
    target.direction = Utils.findRequiredViewAsType(source, R.id.description, "field 'direction'", TextView.class);
    target.helpFab = Utils.findRequiredViewAsType(source, R.id.mini_fab_help, "field 'helpFab'", FloatingActionButton.class);
    // Only the reference is stored; no MapView lifecycle method is called here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapView'", MapView.class);
    target.maxFab = Utils.findRequiredViewAsType(source, R.id.mini_fab_max, "field 'maxFab'", FloatingActionButton.class);
    target.questionBtn = Utils.findRequiredViewAsType(source, R.id.question_btn, "field 'questionBtn'", AppCompatButton.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.question_container_view, "field 'questionContainer'", CardView.class);
    target.questionContainerAnswers = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'questionContainerAnswers'", LinearLayout.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    // The list is the view with id recyclerView2.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", RecyclerView.class);
    // scanningApla is taken as a plain View without a cast, so any view type with this id fits.
    target.scanningApla = Utils.findRequiredView(source, R.id.scanningApla, "field 'scanningApla'");
    target.shareFab = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'shareFab'", FloatingActionButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.quest_word, "field 'word'", AppCompatTextView.class);
    target.wordContainer = Utils.findRequiredViewAsType(source, R.id.word_container, "field 'wordContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestPlayController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seventeen fields lets the old layout, the MapView included, be collected while
    // the controller stays.
    target.centerBtn = null;
    target.centerContainer = null;
    target.container = null;
    target.direction = null;
    target.helpFab = null;
    target.mapView = null;
    target.maxFab = null;
    target.questionBtn = null;
    target.questionContainer = null;
    target.questionContainerAnswers = null;
    target.questionTitle = null;
    target.recyclerView = null;
    target.scanningApla = null;
    target.shareFab = null;
    target.title = null;
    target.word = null;
    target.wordContainer = null;
  }
}

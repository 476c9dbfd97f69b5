/*
 * Binds thirteen views of the quiz question screen into a ControllerQuiz: the pager and tabs, the
 * header with title and number, the answers view and its scroll view, the collapsing app bar, the
 * next button and the progress bar. The constructor fills them from the inflated layout and unbind
 * clears them, once only.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.views.CustomViewPager;
import mobi.telvonia.pszczew.views.QuizAnswersView;

/**
 * Binds the quiz question views; all of them are required.
 */
public class ControllerQuiz_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private ControllerQuiz target;

  @UiThread
  public ControllerQuiz_ViewBinding(ControllerQuiz target, View source) {
    this.target = target;

    // Lookups go through ButterKnife's Utils, which throws when the id is missing or the view is
    // not of the named class, so the layout must hold every id below.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This binding sets no listener; QuizQuestionsCallback attaches the next-question handler only
    // once the questions have loaded.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.quiz_next, "field 'nextButton'", AppCompatButton.class);
    target.exhibitionNumber = Utils.findRequiredViewAsType(source, R.id.exhibition_number, "field 'exhibitionNumber'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // divider is kept as a plain View, so no cast is done.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // This is the view whose saveAnswers runs on each tap of the next button in
    // QuizQuestionsCallback.
    target.quizAnswersView = Utils.findRequiredViewAsType(source, R.id.quizAnswersView, "field 'quizAnswersView'", QuizAnswersView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'scrollView'", ScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar_quiz, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // QuizTimer sets the maximum and the starting value of this bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerQuiz target = this.target;
    // Throws on a second unbind, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the old layout while the controller survives.
    target.customViewPager = null;
    target.tabLayout = null;
    target.title = null;
    target.nextButton = null;
    target.exhibitionNumber = null;
    target.header = null;
    target.container = null;
    target.divider = null;
    target.quizAnswersView = null;
    target.scrollView = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.progressBar = null;
  }
}

/*
 * Fills the list-screen fields of a QuestController (progress bar, list, pull-to-refresh layout
 * and view switcher) from an inflated layout, and releases them on unbind, which may run once per
 * binding.
 */
package mobi.telvonia.pszczew.controllers.quests.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;

/**
 * Binds the views of QuestController; all of them are required.
 */
public class QuestController_ViewBinding implements Unbinder {
  private QuestController target;

  @UiThread
  public QuestController_ViewBinding(QuestController target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here through ButterKnife's Utils, so the layout must
    // contain all four.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestController target = this.target;
    // target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the old view tree held by the controller.
    target.progressBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
  }
}

/*
 * ButterKnife binding for StartActivity. The constructor looks up the four @BindView views under
 * the given root and assigns them to the activity's fields, failing if one is missing or of the
 * wrong type. unbind nulls those fields again.
 */
package mobi.telvonia.pszczew.start_section;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.views.LanguageView;
import mobi.telvonia.pszczew.views.StartBackground;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.languageView = Utils.findRequiredViewAsType(source, R.id.start_language, "field 'languageView'", LanguageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.start_progress, "field 'progressBar'", ProgressBar.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", StartBackground.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.languageView = null;
    target.progressBar = null;
    target.background = null;
  }
}

/*
 * Toolbar logo click listener that calls MainActivity.onKartaLogoClick. Its ButterKnife
 * DebouncingOnClickListener base drops clicks that arrive in quick succession.
 */
package mobi.telvonia.pszczew.activities.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {

  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  LogoClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
    binding = mainActivity_ViewBinding;
    activity = mainActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onKartaLogoClick();
  }
}

/*
 * Forwards taps on the right drawer list, where MainActivity_ViewBinding installs it, to
 * MainActivity.onItemClick with only the tapped row position.
 */
package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  DrawerItemClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
    binding = mainActivity_ViewBinding;
    activity = mainActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}

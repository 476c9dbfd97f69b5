/*
 * Seek bar listener that moves PlayerService to the bar's new progress value.
 */
package mobi.telvonia.pszczew.activities.main;

import android.widget.SeekBar;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {

  final MainActivity activity;

  ProgressChangeListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean changed) {
    // The flag is true only for user-driven changes, so progress set from code does not trigger a
    // seek.
    if (changed) {
      activity.playerService.seekTo(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}

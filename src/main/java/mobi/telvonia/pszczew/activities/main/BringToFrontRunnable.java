package mobi.telvonia.pszczew.activities.main;

/**
 * Runnable that raises MainActivity's right drawer view above its sibling views when run.
 */
class BringToFrontRunnable implements Runnable {

  final MainActivity activity;

  BringToFrontRunnable(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public void run() {
    activity.getRightDrawerView().bringToFront();
  }
}

/*
 * Timer task that MainPresenter.play runs every second on the Timer's own thread. Each run asks
 * the view to update playback progress.
 */
package mobi.telvonia.pszczew.activities.main;

import java.util.TimerTask;

class RefreshTask extends TimerTask {

  final MainPresenter presenter;

  RefreshTask(MainPresenter mainPresenter) {
    presenter = mainPresenter;
  }

  @Override
  public void run() {
    presenter.view.updateProgress();
  }
}

/*
 * Receives each current ContentItem from ItemRepository and resets the player for it.
 */
package mobi.telvonia.pszczew.activities.main;

import rx.Subscriber;

import mobi.telvonia.pszczew.activities.main.data.ContentItem;

class LayoutObserver extends Subscriber<ContentItem> {

  final MainPresenter presenter;

  LayoutObserver(MainPresenter mainPresenter) {
    presenter = mainPresenter;
  }

  @Override
  public void onNext(ContentItem items) {
    // Stops the old track's progress timer and playback before currentItem is replaced, so
    // refreshes never report the old track. Errors and completion are ignored.
    if (presenter.timer != null) {
      presenter.timer.cancel();
    }
    presenter.playing = false;
    presenter.view.getPlayerService().pausePlayback();
    presenter.view.setControlsVisible(true);
    presenter.view.setTitle(items.getTitle());
    presenter.currentItem = items;
    presenter.view.showCurrentTrack(presenter.currentItem);
  }

  @Override
  public void onError(Throwable th) {
    //IGNORED
  }

  @Override
  public void onCompleted() {
    //IGNORED
  }
}

package mobi.telvonia.pszczew.activities.main;

import android.view.View;

import app.beacon.Beacon;

import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.services.PlayerService;

/**
 * Screen callbacks used by MainPresenter and its helpers: beacon queue display, the current track
 * and its controls, progress refresh, and a click listener for each dashboard card by module type.
 */
public interface MainView {
  void showNextItem(Beacon beacon, int size);

  void showCurrentTrack(ContentItem item);

  void setControlsVisible(boolean visible);

  PlayerService getPlayerService();

  void updateProgress();

  void setTitle(String title);

  void onPlaylistChanged();

  void showEmptyState();

  View.OnClickListener createLayoutClickListener(int schema);
}

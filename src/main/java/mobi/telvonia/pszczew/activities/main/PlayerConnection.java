package mobi.telvonia.pszczew.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import mobi.telvonia.pszczew.services.PlayerService;

/**
 * Hands the bound PlayerService to MainActivity. The instanceof check sets playerService only when
 * the binder is a PlayerBinder. Otherwise, and on disconnect, the field is left as it was.
 */
class PlayerConnection implements ServiceConnection {

  final MainActivity activity;

  PlayerConnection(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public void onServiceConnected(ComponentName className,
                                 IBinder serviceBinder) {
    if (serviceBinder instanceof PlayerService.PlayerBinder) {
      activity.playerService = ((PlayerService.PlayerBinder) serviceBinder).getService();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {

  }
}

/*
 * Body of the player thread: it gives the thread a Looper, hands the service a Handler on it, then
 * loops until quit.
 */
package mobi.telvonia.pszczew.services;

import android.os.Handler;
import android.os.Looper;

class PlayerHandlerInitializer implements Runnable{
    final PlayerService service;

    PlayerHandlerInitializer(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Looper.prepare();
        service.handler = new Handler();
        Looper.loop();
    }
}

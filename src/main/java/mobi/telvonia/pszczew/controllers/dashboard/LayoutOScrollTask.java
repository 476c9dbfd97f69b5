/*
 * A TimerTask that runs on the Timer's background thread and passes the work to the Handler. While
 * the controller's viewPager is set, it posts the given Runnable. Once viewPager is null, it
 * removes any pending posts of that Runnable instead.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.os.Handler;

import java.util.TimerTask;

class LayoutOScrollTask extends TimerTask {

    final LayoutOController controller;
    final Handler handler;
    final Runnable task;

    LayoutOScrollTask(LayoutOController controller, Handler handler, Runnable task) {
        super();
        this.controller = controller;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        if (controller.viewPager != null)
            handler.post(task);
        else
            handler.removeCallbacks(task);
    }
}

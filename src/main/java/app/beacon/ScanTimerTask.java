/*
 * Fires on the Timer's own thread and only posts the scanner's closest-beacon task to its
 * main-thread handler.
 */
package app.beacon;

import java.util.TimerTask;

class ScanTimerTask extends TimerTask {

    final BeaconScanner scanner;

    ScanTimerTask(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        scanner.handler.post(scanner.closestBeaconRunnable);
    }
}

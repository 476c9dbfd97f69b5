/*
 * Runs periodic closest-beacon checks while scanning is on. start holds a partial wake lock,
 * registers the range notifier and schedules ScanTimerTask on a Timer. Each tick posts
 * ClosestBeaconTask to a main-thread handler; that task reads the shared beacons map and calls
 * back into notifyClosestBeacon, which brings MainActivity forward when the app is in the
 * background and posts events on the default EventBus. stop undoes each of these steps and empties
 * the map, and init must run first so that context and the wake lock exist.
 */
package app.beacon;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.lib.core.AppConstants;

import app.beacon.event.BeaconListEvent;
import app.beacon.event.SingleBeaconEvent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.utils.ViewUtils;

import org.altbeacon.beacon.RangingStandIn;
import org.greenrobot.eventbus.EventBus;

public class BeaconScanner {
    private static BeaconScanner instance;

    private Context context;
    private BeaconConsumerStub beaconConsumer;

    /**
     * Copied into a list by ClosestBeaconTask on each tick and emptied by stop.
     */
    ConcurrentHashMap<String, Beacon> beacons = new ConcurrentHashMap<>();

    private Timer timer;
    /**
     * Bound to the main looper, so ClosestBeaconTask runs on the main thread even though the Timer
     * fires on its own thread.
     */
    Handler handler;
    Runnable closestBeaconRunnable;
    private TimerTask scanTask;

    private boolean running = false;
    private boolean started = false;
    private PowerManager.WakeLock wakeLock;
    private final RangedBeaconsNotifier rangeNotifier = new RangedBeaconsNotifier(this);

    private BeaconScanner() {
    }

    public void init(Context context) {
        this.context = context;
        // A partial wake lock keeps the CPU running with the screen off; it is acquired without a
        // timeout, so it stays held until stop releases it.
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:beacons");
    }

    public void stop() {
        running = false;
        started = false;
        setWakeLockHeld(false);
        // Emptied so that a later start does not pick a winner from beacons seen in the previous
        // session.
        beacons.clear();
        RangingStandIn.removeRangeNotifier(rangeNotifier);

        if (beaconConsumer != null) {
            beaconConsumer.release();
        }

        // Drops a tick that is already posted but has not run yet, so no events follow stop.
        if (handler != null)
            handler.removeCallbacks(closestBeaconRunnable);

        if (scanTask != null)
            scanTask.cancel();

        // A cancelled Timer cannot be scheduled again, which is why start creates a new one each
        // time.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        setWakeLockHeld(true);
        ViewUtils.setScanning(true);

        timer = new Timer();
        handler = new Handler(Looper.getMainLooper());

        closestBeaconRunnable = new ClosestBeaconTask(this);
        scanTask = new ScanTimerTask(this);

        // The first tick runs at once, then one runs every AppConstants.scanInterval milliseconds.
        timer.scheduleAtFixedRate(scanTask, 0, AppConstants.scanInterval);

        RangingStandIn.addRangeNotifier(rangeNotifier);
        started = true;
    }

    public static BeaconScanner getInstance() {
        // Creates the instance on the first call and returns that same one afterward.
        if (instance == null)
            instance = new BeaconScanner();
        return instance;
    }

    @SuppressWarnings("deprecation")
    private boolean isAppInForeground(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Below Lollipop, the top task's package is compared case-insensitively with this
            // app's package.
            List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(1);
            return services.get(0).topActivity.getPackageName().toLowerCase().equals(context.getPackageName().toLowerCase());
        } else {
            final ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // From Lollipop on, foreground or visible importance counts, and so does a locked
            // keyguard, so no activity is launched while the device is locked.
            return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE ||
                    ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        }
    }

    final void notifyClosestBeacon(String distanceText, List<Beacon> beacons, Beacon closestBeacon) {
        if (!isAppInForeground(context)) {
            Intent action = new Intent(context, MainActivity.class);
            // bring an existing MainActivity to the front instead of creating a new one
            action.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(action);
        }

        EventBus.getDefault().post(new BeaconListEvent(beacons));
        // The text is set before the single-beacon event is posted so that its subscribers see it.
        closestBeacon.setDistanceText(distanceText);
        EventBus.getDefault().post(new SingleBeaconEvent(closestBeacon));
    }

    private void setWakeLockHeld(boolean held) {
        if (wakeLock != null) {
            if (held) {
                // The isHeld checks keep acquire and release paired, since a reference-counted
                // lock acquired twice would need two releases.
                if (!wakeLock.isHeld())
                    wakeLock.acquire();
            } else {
                if (wakeLock.isHeld())
                    wakeLock.release();
            }
        }
    }
}

/*
 * Builds the dashboard cards and picks the dashboard controller from app data, drives audio
 * playback of the current content item, and tracks which beacons are pending or already shown. It
 * reaches the screen only through MainView. LayoutObserver pushes each new ContentItem into
 * currentItem, and RefreshTask, which play schedules, asks the view to update progress. The
 * shownItems and pendingItems sets come from the caller and are changed in place, so the caller's
 * sets change too.
 */
package mobi.telvonia.pszczew.activities.main;

import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import app.beacon.Beacon;

import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.activities.main.data.ItemRepository;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutAController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutALessController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutBController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutBLessController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutCController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutDController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutEController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutFController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutGController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutHController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutIController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutJController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutKController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutLController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutMController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutNController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutOController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutPController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutQController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutRController;
import mobi.telvonia.pszczew.controllers.dashboard.LayoutSController;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCardBuilder;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;
import mobi.telvonia.pszczew.utils.ViewUtils;

public class MainPresenter implements MainActivityContract {
    /**
     * Guards changes to the pending set together with the view calls that report them, so
     * setPendingItems and markShown do not interleave.
     */
    private final Object lock = new Object();
    /**
     * Set by LayoutObserver. play reads its audio URL.
     */
    ContentItem currentItem;
    MainView view;
    boolean playing;
    /**
     * A new timer is made by each play. pause, cancelTimer and LayoutObserver cancel it.
     */
    Timer timer;
    private List<DashboardCard> layouts;
    private Set<Beacon> shownItems;
    private Set<Beacon> pendingItems;
    /**
     * Gate for non-forced markShown calls. It starts true, becomes false once a next item is
     * shown, and reset sets it back to true.
     */
    private boolean ready = true;
    private app.beacon.BeaconScanner tracker;

    /**
     * Boxed, starting at 0. Only stored and returned here.
     */
    private Integer position = 0;

    public MainPresenter(MainView view, Set<Beacon> shownItems, Set<Beacon> pendingItems, app.beacon.BeaconScanner tracker) {
        this.view = view;
        this.shownItems = shownItems;
        this.pendingItems = pendingItems;
        this.tracker = tracker;
        // Runs after view is assigned, because loadLayouts asks the view for each card's click
        // listener.
        loadLayouts();
    }

    /**
     * Builds one card per module, in module order, with no type skipped. This differs from the
     * help slides, which leave out type 13.
     */
    private void loadLayouts() {
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        layouts = new ArrayList<>();
        for (ModuleItem item : appInfo.getModules()) {
            DashboardCardBuilder builder = new DashboardCardBuilder();
            builder.setImage(item.getImage());
            builder.setBackgroundColor(item.getBackgroundColor());
            builder.setTextColor(item.getTextColor());
            builder.setOnClickListener(view.createLayoutClickListener(item.getType()));
            builder.setTitle(item.getTitle());
            builder.setIcon(ViewUtils.getIcon(item));
            DashboardCard layout = builder.build();
            // Only ever sets the flag to true. A list without a type 14 module leaves any earlier
            // value in place.
            if (item.getType() == 14) {
                ThisApplication.getAppData().getAppInfo().setHasType14Module(true);
            }
            this.layouts.add(layout);
        }
    }


    public List<DashboardCard> getLayouts() {
        return layouts;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        // Stops the progress refresh before pausing the player service.
        timer.cancel();
        view.getPlayerService().pausePlayback();
    }

    /**
     * Starts the current item's audio, then schedules RefreshTask at once and every 1000 ms on a
     * new Timer thread.
     */
    public void play() {
        playing = true;
        view.getPlayerService().play(currentItem.getAudioUrl());
        timer = new Timer();
        timer.scheduleAtFixedRate(new RefreshTask(this), 0, 1000);
    }

    public void reset() {
        // Empties both beacon sets and reopens the gate, so the next non-forced markShown is
        // accepted.
        pendingItems.clear();
        shownItems.clear();
        ready = true;
    }

    public rx.Subscription loadItems() {
        // Returns the subscription so the caller can unsubscribe it.
        return ItemRepository.getInstance().observeCurrentItem().subscribe(new LayoutObserver(this));
    }

    public int countPending() {
        // Prunes shown beacons from the pending set as a side effect. For example, pending {A,B,C}
        // with shown {B} leaves pending {A,C} and returns 2.
        pendingItems.removeAll(shownItems);
        return pendingItems.size();
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * Maps a one-letter schema to its dashboard controller. For "a" and "b", more than 6 modules
     * picks the full controller: 7 gives LayoutAController, while 6 gives LayoutALessController. A
     * null schema throws NullPointerException at the first equals.
     */
    public Controller createLayout(String schema) {
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        if (schema.equals("a")) {
            if (appInfo.getModules().size() > 6) {
                return new LayoutAController();
            } else {
                return new LayoutALessController();
            }
        } else if (schema.equals("b")) {
            if (appInfo.getModules().size() > 6) {
                return new LayoutBController();
            } else {
                return new LayoutBLessController();
            }
        } else if (schema.equals("c")) {
            return new LayoutCController();
        } else if (schema.equals("d")) {
            return new LayoutDController();
        } else if (schema.equals("e")) {
            return new LayoutEController();
        } else if (schema.equals("f")) {
            return new LayoutFController();
        } else if (schema.equals("g")) {
            return new LayoutGController();
        } else if (schema.equals("h")) {
            return new LayoutHController();
        } else if (schema.equals("i")) {
            return new LayoutIController();
        } else if (schema.equals("j")) {
            return new LayoutJController();
        } else if (schema.equals("k")) {
            return new LayoutKController();
        } else if (schema.equals("l")) {
            return new LayoutLController();
        } else if (schema.equals("m")) {
            return new LayoutMController();
        } else if (schema.equals("n")) {
            return new LayoutNController();
        } else if (schema.equals("o")) {
            return new LayoutOController();
        } else if (schema.equals("p")) {
            return new LayoutPController();
        } else if (schema.equals("q")) {
            return new LayoutQController();
        } else if (schema.equals("r")) {
            return new LayoutRController();
        } else if (schema.equals("s")) {
            return new LayoutSController();
        }

        // Any schema not matched above falls back to layout A without the module-count check.
        return new LayoutAController();
    }

    /**
     * Replaces the pending contents with the given list, and duplicates collapse because the
     * target is a Set. The view is told while the lock is still held.
     */
    public synchronized void setPendingItems(List<Beacon> items) {
        synchronized (lock) {
            pendingItems.clear();
            pendingItems.addAll(items);
            view.onPlaylistChanged();
        }
    }

    /**
     * Records a beacon as shown and advances the queue. An already shown beacon returns at once.
     * When force is false, the call goes through only if ready is true or exactly one beacon is
     * pending. For example, with pending {A,B} and ready false, markShown(A,false) returns without
     * recording A. Once through, shown beacons are removed from pending. The first remaining one,
     * in the set's iteration order, is shown with the remaining count and closes the gate. If none
     * remain, the empty state is shown.
     */
    public synchronized void markShown(final Beacon beacon, boolean force) {
        if (shownItems.contains(beacon)) {
            return;
        }
        if (!force) {
            if (ready || pendingItems.size() == 1) {
                ready = true;
            } else {
                return;
            }
        }
        shownItems.add(beacon);
        synchronized (lock) {
            pendingItems.removeAll(shownItems);
            if (pendingItems.size() > 0) {
                view.showNextItem(new ArrayList<>(pendingItems).get(0), pendingItems.size());
                ready = false;
            } else {
                view.showEmptyState();
            }
        }
    }

    /**
     * Forced variant: skips the ready gate and always records an unseen beacon.
     */
    public void markShown(Beacon beacon) {
        markShown(beacon, true);
    }

    /**
     * Null-checked, so it can run before play has ever created a timer.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setPosition(Integer pos) {
        position = pos;
    }
}

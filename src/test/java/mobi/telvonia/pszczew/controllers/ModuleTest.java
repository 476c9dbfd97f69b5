/*
 * Base class for module-screen tests. openModule opens a module type through AppTest's open and
 * keeps the activity in main, which top reads to find the newest controller on the router's back
 * stack. The list helpers force a fixed layout so rows exist as views, and the waiting helpers
 * advance the main looper's clock so delayed work runs. openModule must be called before top, tap
 * on a module list, or any use of main.
 */
package mobi.telvonia.pszczew.controllers;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Module tests: AppTest.open(type), then the module's screen and its lists. */
public abstract class ModuleTest extends AppTest {
    /**
     * Set only by openModule; top throws a NullPointerException if it is called first.
     */
    protected MainActivity main;

    protected Controller openModule(int type) {
        main = open(type);
        idle(500);
        return top();
    }

    /**
     * Takes the entry at backstackSize - 1, the most recently pushed controller; with an empty
     * back stack the index is -1 and the lookup throws.
     */
    protected Controller top() {
        return main.getRouter().getBackstack().get(main.getRouter().getBackstackSize() - 1).controller();
    }

    protected static void tap(RecyclerView list, int position) {
        // Waits until the adapter holds more items than the position, so tapping position 5 needs
        // at least 6 items.
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        row(list, position).performClick();
        idle(500);
    }

    /**
     * Measures and lays out the list at an exact 1080 by 1920 so the layout manager attaches row
     * views; findViewByPosition returns null for a position without an attached view.
     */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void idle(long millis) {
        // idleFor moves the looper clock forward by the given time and runs every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits with the clock running on (delayed tasks, camera frames, animations). */
    protected static boolean waitFor(BooleanSupplier condition) {
        // Each poll advances the clock by 1000 ms before checking, so delayed tasks and frames get
        // a chance to fire; how many polls happen is up to idleUntil.
        return idleUntil(() -> {
            idle(1000);
            return condition.getAsBoolean();
        });
    }

    /**
     * Only the latest toast is compared, so a matching toast left over from earlier satisfies it
     * at once; the callers reset ShadowToast before repeating a text.
     */
    protected static boolean toasted(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}

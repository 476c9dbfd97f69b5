package mobi.telvonia.pszczew.controllers;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.start_section.StartActivity;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;

import static org.robolectric.Shadows.shadowOf;

/** Base of the module tests: the start flow (help seen, first language) to MainActivity, then a card tap. */
public abstract class ModuleTest extends AppTest {
    protected MainActivity main;

    /** Reaches MainActivity and taps the dashboard card of the module type; the controller on top. */
    protected Controller openModule(int type) {
        ThisApplication.getAppData().setShowHelp(false);
        Activity[] current = {Robolectric.buildActivity(StartActivity.class).setup().get()};
        boolean[] chosen = {false};
        idleUntil(() -> {
            Activity next = nextActivity(current[0]);
            if (next != null) current[0] = next;
            ViewGroup languages = current[0].findViewById(R.id.language_list);
            if (!chosen[0] && languages != null && languages.getChildCount() > 0) {
                chosen[0] = true;
                languages.getChildAt(0).performClick();
            }
            return current[0] instanceof MainActivity;
        });
        main = (MainActivity) current[0];
        List<ModuleItem> modules = ThisApplication.getAppData().getAppInfo().getModules();
        int position = 0;
        while (modules.get(position).getType() != type) position++;
        tap(main.findViewById(R.id.layout_main_recycler_view), position);
        return top();
    }

    protected Controller top() {
        List<com.bluelinelabs.conductor.RouterTransaction> stack = main.getRouter().getBackstack();
        return stack.get(stack.size() - 1).controller();
    }

    /** Lays the list out and taps its item at the position. */
    protected static void tap(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        row(list, position).performClick();
        idle(500);
    }

    /** The laid out row of the list at the position (null when there is none). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the clock go on (delayed tasks, animations). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

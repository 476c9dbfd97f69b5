package mobi.telvonia.pszczew;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.start_section.StartActivity;

/** Test help: the start flow to MainActivity (first language, help skipped), dashboard taps, screen texts. */
public final class MainScreen {
    public static MainActivity open() {
        Activity[] current = {Robolectric.buildActivity(StartActivity.class).setup().get()};
        AppTest.idleUntil(() -> {
            Activity next = AppTest.nextActivity(current[0]);
            if (next != null) current[0] = next;
            if (current[0] instanceof HelpActivity) ((HelpActivity) current[0]).onSkipPressed(null);
            ViewGroup list = current[0].findViewById(R.id.language_list);
            if (list != null && list.getChildCount() > 0 && list.isShown()) list.getChildAt(0).performClick();
            return current[0] instanceof MainActivity;
        });
        return (MainActivity) current[0];
    }

    /** Runs the dashboard card's action of the module type, as a tap on that card does. */
    public static void tapCard(MainActivity main, int type) {
        ((DashboardController) main.getRouter().getControllerWithTag("Dashboard")).createClickListener(type).onClick(null);
        AppTest.idleUntil(() -> true);
    }

    /** The visible text of the screen shown, for asserts; waits until it holds the given text. */
    public static boolean shows(Activity activity, String text) {
        return AppTest.idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Taps the nearest clickable view around the shown text. */
    public static void click(Activity activity, String text) {
        assert shows(activity, text) : text;
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}

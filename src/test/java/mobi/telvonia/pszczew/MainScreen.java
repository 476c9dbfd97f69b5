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

/** Test help: the start flow to MainActivity (first language, help skipped), card taps, shown texts. */
public final class MainScreen {
    public static MainActivity open() {
        Activity[] at = {Robolectric.buildActivity(StartActivity.class).setup().get()};
        AppTest.idleUntil(() -> {
            Activity next = AppTest.nextActivity(at[0]);
            if (next != null) at[0] = next;
            if (at[0] instanceof HelpActivity) ((HelpActivity) at[0]).onSkipPressed(null);
            ViewGroup list = at[0].findViewById(R.id.language_list);
            if (list != null && list.isShown() && list.getChildCount() > 0) list.getChildAt(0).performClick();
            return at[0] instanceof MainActivity;
        });
        return (MainActivity) at[0];
    }

    public static void tapCard(MainActivity main, int moduleType) {
        ((DashboardController) main.getRouter().getControllerWithTag("Dashboard")).createClickListener(moduleType).onClick(null);
    }

    public static boolean shows(Activity a, String text) {
        return AppTest.idleUntil(() -> has(a, text));
    }

    public static boolean has(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Taps the nearest clickable view around the shown text. */
    public static void click(Activity a, String text) {
        if (!shows(a, text)) throw new AssertionError(text);
        View view = find(a.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

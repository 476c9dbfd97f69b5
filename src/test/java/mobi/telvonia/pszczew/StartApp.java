package mobi.telvonia.pszczew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import mobi.telvonia.pszczew.start_section.StartActivity;

/**
 * The README's start command, not a test (surefire's name patterns leave it out): starts the API
 * server of stubs/, launches StartActivity under Robolectric as Android would, lets the app go where
 * it goes, then prints the texts of the screen it reached and saves a PNG of it (target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity[] current = {Robolectric.buildActivity(StartActivity.class).setup().get()};
        idleUntil(() -> {
            Activity next = nextActivity(current[0]);
            if (next != null) current[0] = next;
            return false;
        });
        View root = current[0].getWindow().getDecorView();
        System.out.println("Screen: " + current[0].getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}

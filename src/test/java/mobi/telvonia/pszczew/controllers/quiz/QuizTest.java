/*
 * Robolectric tests that drive the quiz only by the texts on screen. startQuiz opens card 9,
 * enters "Historia zamku" and starts a quiz of two questions. The tests then check the final
 * score, that the quiz intro is still shown after the activity restarts, and that running out of
 * time scores unanswered questions as wrong.
 */
package mobi.telvonia.pszczew.controllers.quiz;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mobi.telvonia.pszczew.AppTest;
import mobi.telvonia.pszczew.activities.main.MainActivity;

import static android.content.DialogInterface.BUTTON_POSITIVE;

public class QuizTest extends AppTest {
    static MainActivity startQuiz() {
        MainActivity a = open(9);
        tap(a, "Historia zamku");
        tap(a, "Rozpocznij quiz");
        see(a, "1/2");
        return a;
    }

    @Test
    public void quizFromCardToScore() {
        MainActivity a = startQuiz();
        // Answering "XVIII" and then "100" must score exactly one of the two questions as correct.
        tap(a, "XVIII");
        tap(a, "Dalej");
        see(a, "2/2");
        tap(a, "100");
        tap(a, "Zakończ quiz");
        see(a, "Poprawne odpowiedzi: 1 z 2");
    }

    @Test
    public void restoredIntroOpens() {
        open();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tapCard(first.get(), 9);
        tap(first.get(), "Historia zamku");
        see(first.get(), "Rozpocznij quiz");
        see(restart(first), "Rozpocznij quiz");
    }

    @Test
    public void timeUpDialogScoresUnansweredAsWrong() {
        MainActivity a = startQuiz();
        // Advances the main looper clock by 61 seconds with no answer given; by then the test
        // expects the time-up AlertDialog to be the latest dialog.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        see(a, "Poprawne odpowiedzi: 0 z 2");
    }
}

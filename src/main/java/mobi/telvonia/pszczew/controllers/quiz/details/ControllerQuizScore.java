/*
 * Shows the result of a finished quiz: it counts the questions answered fully right, prints that
 * count against the total, shows the time taken as minutes and seconds when one was recorded, and
 * its button returns to the quiz list. The quiz and its questions arrive only through the
 * two-argument constructor.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.bluelinelabs.conductor.Controller;

import java.util.List;
import java.util.Objects;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizData;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The result of a quiz: how many questions were answered right, and the time when it was taken.
 * A question counts when exactly its correct answers were picked. The button returns to the list.
 */
public class ControllerQuizScore extends Controller {
    private QuizData quiz;
    private List<QuizQuestion> questions;

    public ControllerQuizScore() {
    }

    /**
     * onCreateView reads both fields, so they must be non-null before the view is created.
     */
    public ControllerQuizScore(QuizData quiz, List<QuizQuestion> questions) {
        this.quiz = quiz;
        this.questions = questions;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.fragment_quiz_score, container, false);
        TextView title = view.findViewById(R.id.quiz_score_title);
        TextView score = view.findViewById(R.id.quiz_score_points);
        TextView time = view.findViewById(R.id.quiz_score_time);
        AppCompatButton finish = view.findViewById(R.id.quiz_score_finish);

        // A question counts only if, for every answer, the id given when the answer is correct
        // equals the id given when it was picked. Example: answers 5 (correct) and 6 (wrong), user
        // picked 5: index 0 gives 5 and 5, index 1 gives null and null, so it counts; picking 6 as
        // well gives null and 6 at index 1, and it does not.
        int right = 0;
        for (QuizQuestion question : questions) {
            // A question with a null answer list never counts; an empty list skips the loop and
            // counts as right.
            boolean ok = question.getAnswers() != null;
            for (int i = 0; ok && i < question.getAnswers().size(); i++) {
                ok = Objects.equals(question.getAnswerId(i), question.getSelectedAnswerId(i));
            }
            if (ok) right++;
        }
        title.setText(quiz.getTitle());
        // The score string gets the right count then the total, e.g. 3 and 5 for three of five
        // questions.
        score.setText(getResources().getString(R.string.quizScore, right, questions.size()));
        // quizTime is in milliseconds and stays 0 unless set, so a quiz with no measured time
        // hides the line.
        if (quiz.getQuizTime() > 0) {
            // E.g. 125400 ms becomes 125 seconds, shown as 2 minutes and 5 seconds; the
            // millisecond remainder is dropped.
            long seconds = quiz.getQuizTime() / 1000;
            time.setText(getResources().getString(R.string.quizScoreTime, seconds / 60, seconds % 60));
        } else {
            time.setVisibility(View.GONE);
        }

        ViewUtils.setFont(ViewUtils.FontStyle.bold, title, score, finish);
        ViewUtils.setFont(ViewUtils.FontStyle.light, time);
        view.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));
        finish.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        finish.setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        // Pops back to the controller tagged QuizListController, removing the quiz screens above
        // it.
        finish.setOnClickListener(v -> getRouter().popToTag("QuizListController"));
        return view;
    }
}

/*
 * Handles the reply to the quiz questions request for a ControllerQuiz. On success it appends the
 * questions to the controller, sets the next button to save answers and advance, records the start
 * time, shows the first question and starts the timer. The controller's questions, questionIndex,
 * startTime and quiz are shared with this callback.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.pszczew.utils.ApiUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the quiz with its questions, wires the next button, shows the first question and starts
 * the clock.
 */
class QuizQuestionsCallback implements Callback<List<QuizQuestion>> {
    private final ControllerQuiz controller;

    QuizQuestionsCallback(ControllerQuiz controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<List<QuizQuestion>> call, Response<List<QuizQuestion>> response) {
        // With no view the screen was closed during the request, so nothing is touched.
        if (controller.getView() == null) return;
        if (response.body() == null || !ApiUtils.checkResponseCode(response.code(), controller.getApplicationContext())) {
            Toast.makeText(controller.getApplicationContext(), R.string.api_teapot_response, Toast.LENGTH_LONG).show();
            return;
        }
        // The next-button handler and showCurrentQuestion read this list by questionIndex.
        controller.questions.addAll(response.body());
        controller.nextButton.setOnClickListener(v -> {
            controller.questionIndex++;
            controller.quizAnswersView.saveAnswers();
            // When the index reaches the number of questions, the milliseconds since startTime are
            // stored in the quiz and finishQuiz runs instead of showing another question.
            if (controller.questionIndex != controller.questions.size()) {
                controller.showCurrentQuestion();
            } else {
                controller.quiz.setQuizTime(System.currentTimeMillis() - controller.startTime);
                controller.finishQuiz();
            }
        });
        // startTime is set before the first question shows, so the stored quiz time covers every
        // question.
        controller.startTime = System.currentTimeMillis();
        controller.showCurrentQuestion();
        controller.startTimer();
    }

    @Override
    public void onFailure(Call<List<QuizQuestion>> call, Throwable t) {
        // Always logged; the toast shows only while the view exists.
        Log.e("QuizQuestionsCallback", "failure", t);
        if (controller.getView() != null) {
            Toast.makeText(controller.getApplicationContext(), R.string.api_teapot_response, Toast.LENGTH_LONG).show();
        }
    }
}

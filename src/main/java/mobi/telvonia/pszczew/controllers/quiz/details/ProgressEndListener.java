package mobi.telvonia.pszczew.controllers.quiz.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the last step of the time bar ends, the time is up: the end dialog shows while the quiz
 * is on screen.
 */
class ProgressEndListener extends AnimatorListenerAdapter {
    private final ControllerQuiz controller;

    ProgressEndListener(ControllerQuiz controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (ControllerQuiz.attached) {
            controller.showEndTimeDialog();
        }
    }
}

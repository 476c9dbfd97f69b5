package mobi.telvonia.pszczew.controllers.quiz.details;

import android.os.CountDownTimer;

/**
 * Counts the quiz time down on the progress bar, in tenths of seconds as animateProgress draws
 * them; at the end the bar runs out and the end dialog follows.
 */
class QuizTimer extends CountDownTimer {
    private final ControllerQuiz controller;

    QuizTimer(ControllerQuiz controller, long millisInFuture, long countDownInterval, long animationMillis, long totalMillis) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
        controller.progressBar.setMax((int) (totalMillis / 100));
        controller.progressBar.setProgress((int) (millisInFuture / 100));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.animateProgress((int) (millisUntilFinished / 1000), false);
    }

    @Override
    public void onFinish() {
        controller.animateProgress(0, true);
    }
}

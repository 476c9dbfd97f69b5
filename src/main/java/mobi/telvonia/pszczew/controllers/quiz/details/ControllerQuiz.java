/*
 * Runs one quiz screen, binding each question in turn into the photo pager, title, counter and
 * answer view, while the next button advances until the last question and then pushes the score
 * screen with the quiz and its questions. Questions are requested on the first attach through
 * QuizQuestionsCallback, and later attaches reuse the stored list and index. The shared state is
 * questions, questionIndex and currentQuestion, and the calls run in the order
 * showCurrentQuestion, prepareQuestion, bindQuestion. EventBus events show or hide the next button
 * and rescale text. An optional countdown started by startTimer shows the progress bar, which
 * animateProgress moves.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.model.ScreenTransition;
import app.ui.model.BooleanOption;
import app.ui.model.Placeholder;
import app.network.ApiService;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.news.details.model.Photo;
import mobi.telvonia.pszczew.controllers.quiz.list.event.QuizClosedEvent;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizData;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.PageTransformerFactory;
import mobi.telvonia.pszczew.utils.ViewUtils;
import mobi.telvonia.pszczew.views.CustomViewPager;
import mobi.telvonia.pszczew.views.QuizAnswersView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControllerQuiz extends Controller {
    @BindView(R.id.custom_viewpager)
    protected CustomViewPager customViewPager;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.quiz_next)
    protected AppCompatButton nextButton;
    @BindView(R.id.exhibition_number)
    protected TextView exhibitionNumber;
    @BindView(R.id.header_container)
    protected ConstraintLayout header;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    @BindView(R.id.divider)
    protected View divider;
    @BindView(R.id.quizAnswersView)
    protected QuizAnswersView quizAnswersView;
    @BindView(R.id.content_scroll)
    protected ScrollView scrollView;
    @BindView(R.id.main_appbar_quiz)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    /**
     * The quiz being played, set through withQuiz; its id, timer settings and measured time are
     * read and written here.
     */
    QuizData quiz;
    /**
     * Null until the first attach, which replaces it with an empty list before the request is
     * sent, so a later attach takes the other branch and does not request again.
     */
    List<QuizQuestion> questions;
    /**
     * Zero-based position of the shown question; in this class it only grows, by one on each
     * next-button click.
     */
    int questionIndex = 0;
    /**
     * Static, so every instance shares it: it is true from onAttach to onDetach of whichever
     * controller ran those last.
     */
    public static boolean attached = false;
    private QuizQuestion currentQuestion;
    /**
     * Quiz start in milliseconds; the finishing click subtracts it from the current time and
     * stores the difference as the quiz time.
     */
    long startTime;
    /**
     * Stays null unless startTimer runs with the timer enabled, which is why cancelTimer checks
     * for null.
     */
    private CountDownTimer questionTimer;

    /**
     * Walks the questions and, for each position, compares the answer id with the selected answer
     * id. The inner scan stops at the first null id or mismatch, and the outer scan stops at the
     * first question whose answer list is null.
     */
    private void verifyAnswers() {

        for (QuizQuestion question : questions) {

            if (question.getAnswers() == null) {
                break;
            }

            for (int i = 0; i < question.getAnswers().size(); i++) {

                Integer entryId = question.getAnswerId(i);
                Integer otherId = question.getSelectedAnswerId(i);

                if (entryId == null || !entryId.equals(otherId)) {
                    break;
                }
            }
        }
    }

    /**
     * Casts the host activity to MainActivity and pushes the score controller with the same quiz
     * and question list; the last next-button click and the end-of-time dialog both lead here.
     */
    final void finishQuiz() {
        ((MainActivity) this.getActivity()).pushController(new ScreenTransition(
                new ControllerQuizScore(quiz, questions),
                "ControllerQuizScore", false, false));
    }

    /**
     * Bind question
     */
    private void bindQuestion() {
        // Relies on showCurrentQuestion having set currentQuestion first.
        List<Photo> photos = currentQuestion.getPhotos();

        if (photos.size() > 0) {

            // The guideline moves by cloning the container's current constraints, changing only
            // the guideline to half and applying them back.
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            set.setGuidelinePercent(R.id.guideline, 0.5f);
            set.applyTo(container);

            customViewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            customViewPager.setPhotos(this, photos);
            // Tabs are linked to the pager only for two or more photos, so a single photo leaves
            // the tab layout visible but not linked.
            if (photos.size() > 1)
                tabLayout.setupWithViewPager(customViewPager);

        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }

        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        customViewPager.setPageTransformer(true, PageTransformerFactory.create());
        customViewPager.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.karta_dark_sticky_background));

        header.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));

        title.setText(currentQuestion.getTitle());

        header.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));

        ViewUtils.applyDefaultStyle(getApplicationContext(), exhibitionNumber,title);
        ViewUtils.scaleTextSize(getApplicationContext(), 1.0f, exhibitionNumber);

        ViewUtils.setFont(ViewUtils.FontStyle.regular, title);
        ViewUtils.setFont(ViewUtils.FontStyle.light, exhibitionNumber);
        ViewUtils.setFont(ViewUtils.FontStyle.bold, exhibitionNumber, nextButton);

        // One-based counter, e.g. index 2 of 10 questions shows 3/10.
        exhibitionNumber.setText((questionIndex + 1) + "/" + questions.size());
        quizAnswersView.setQuizQuestion(currentQuestion);
        quizAnswersView.showAnswers();

        // On the last question, e.g. index 9 of 10, the button gets the end label; the text is not
        // set back because the index only moves forward.
        if (questionIndex + 1 == questions.size()) {
            nextButton.setText(getResources().getString(R.string.endQuiz));
        }
    }

    /**
     * Not cancelable, so the dialog stays until its positive button is pressed, and that button
     * finishes the quiz.
     */
    final void showEndTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);

        builder.setTitle(getResources().getString(R.string.quizEndTimeTitle));
        builder.setMessage(getResources().getString(R.string.quizEndTimeContent));

        builder.setPositiveButton(getResources().getString(R.string.quizEndTimePositive), (dialog, which) -> finishQuiz());
        builder.setCancelable(false);
        builder.show();
    }


    public void showCurrentQuestion() {

        // An out-of-range index, which includes any index on an empty list, does nothing.
        // Otherwise the next button stays hidden until a selected BooleanOption event shows it,
        // and the app bar is expanded.
        if (questionIndex < questions.size()) {
            currentQuestion = questions.get(questionIndex);
            nextButton.setVisibility(View.GONE);

            prepareQuestion();

            appBarLayout.setExpanded(true);

        }

    }

    public void prepareQuestion() {

        // Kiedy orientacja ekranu jest pozioma i scrollview zawiera wartość to trzeba to cofnąć
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        if (display.getWidth() > display.getHeight()) {
            scrollView.scrollTo(0, 0);
        }

        // Binding comes before refresh so the answer view refreshes with the question just set on
        // it.
        bindQuestion();

        quizAnswersView.refresh();
    }

    public void startTimer() {

        // Only the value 1 starts the countdown; any other value hides the progress bar.
        Integer state = quiz.getTimerEnabled();
        if (state.equals(1)) {

            progressBar.setVisibility(View.VISIBLE);
            // Converts seconds to milliseconds, e.g. a 30 s limit gives 30000, which goes to
            // QuizTimer twice along with two 400 ms values.
            long msTime = quiz.getTimeLimit() * 1000;
            Log.e("ControllerNewsDetail", "startTimer: " + quiz.getTimeLimit() + " seconds.");
            questionTimer = new QuizTimer(this, msTime, 400L, 400L, msTime);
            questionTimer.start();

        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    public void cancelTimer() {
        if (questionTimer != null)
            questionTimer.cancel();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        attached = true;
        // Undone in onDetach; EventBus rejects registering the same subscriber twice, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);

        collapsingToolbarLayout.setContentScrimColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        collapsingToolbarLayout.setStatusBarScrimColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        collapsingToolbarLayout.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        tabLayout.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        tabLayout.setSelectedTabIndicatorColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));

        nextButton.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        nextButton.setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        ViewUtils.setFont(ViewUtils.FontStyle.bold, nextButton);

        progressBar.getProgressDrawable().setColorFilter(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor), PorterDuff.Mode.SRC_IN);

        // First attach only: the question list starts empty and the questions are fetched for this
        // quiz.
        if (questions == null) {
            questions = new ArrayList<>();

            final ApiService service = ApiClient.createService(ApiService.class);

            JsonObject params = new JsonObject();
            // The quiz id is sent as a string, e.g. 42 becomes "42", next to the stored token.
            params.add("id_quiz", new Gson().toJsonTree(Long.toString(quiz.getId())));
            params.add("token", new Gson().toJsonTree(ApiUtils.getContainer(view.getContext()).token));

            // QuizQuestionsCallback receives this controller and handles the response.
            service.getQuizQuestions(params).enqueue(new QuizQuestionsCallback(this));

        } else {

            // Each click raises the index and then saves answers while the answer view still holds
            // the question just answered, before showCurrentQuestion rebinds it to the next one.
            nextButton.setOnClickListener(view1 -> {

                questionIndex++;
                quizAnswersView.saveAnswers();

                // With 5 questions, the click on index 4 raises it to 5, which equals the size, so
                // the elapsed time is stored and the score screen opens.
                if (questionIndex != questions.size()) {
                    showCurrentQuestion();
                } else {
                    quiz.setQuizTime(System.currentTimeMillis() - startTime);
                    finishQuiz();
                }

            });

            showCurrentQuestion();
        }

    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        // Binding fills the annotated fields, so every view access in this class must come after
        // this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // The answers are walked and the closing event is posted before the superclass teardown.
        verifyAnswers();
        EventBus.getDefault().post(new QuizClosedEvent());
        super.onDestroy();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Cancelling in both view destruction and detach is harmless, since cancelling an already
        // cancelled CountDownTimer does nothing.
        cancelTimer();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
        cancelTimer();
        attached = false;
    }

    @Subscribe
    public void onEvent(Placeholder placeholder) {
        Log.d("ControllerNewsDetail", "onEvent: ");
        ViewUtils.scaleTextSize(getApplicationContext(), 1.0f, title, exhibitionNumber, nextButton);
        quizAnswersView.refresh();
    }

    /**
     * Returns this so it chains onto construction, as ControllerQuizIntro.openQuiz does; the quiz
     * must be set before the first attach, which reads its id.
     */
    public ControllerQuiz withQuiz(QuizData quiz) {
        this.quiz = quiz;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanOption booleanOption) {

        if (booleanOption.isSelected()) {
            if (nextButton.getVisibility() == View.GONE) {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (nextButton.getVisibility() == View.VISIBLE) {
                nextButton.setVisibility(View.GONE);
            }
        }

    }

    public void animateProgress(int seconds, boolean finish) {
        // Animates the bar linearly from its current progress to ten times the seconds, e.g. 25
        // gives 250, over the same 400 ms used in the values given to QuizTimer.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), seconds * 10);
        animation.setDuration(400); // in milliseconds
        animation.setInterpolator(new LinearInterpolator());
        // Only a finishing step gets ProgressEndListener, which is built with this controller.
        if (finish) {
            animation.addListener(new ProgressEndListener(this));
        }
        animation.start();
    }

}

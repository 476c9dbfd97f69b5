/*
 * Shows a quiz's title and image before it starts, and pushes the quiz screen for the same quiz
 * when the start button or the image is tapped. Views are bound in onCreateView, styled on each
 * attach with a background colour chosen by screen orientation, and unbound in onDestroyView.
 * EventBus registration lasts from attach to detach, so Placeholder events can rescale the text.
 */
package mobi.telvonia.pszczew.controllers.quiz.details;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.model.ScreenTransition;
import app.ui.model.Placeholder;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizData;
import mobi.telvonia.pszczew.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControllerQuizIntro extends Controller {

    @BindView(R.id.quiz_intro_scroll_view)
    protected ScrollView scrollView;
    @BindView(R.id.quiz_intro_title)
    protected TextView title;
    @BindView(R.id.quiz_intro_start)
    protected AppCompatButton startQuizButton;
    @BindView(R.id.quiz_intro_image)
    protected ImageView photo;
    @BindView(R.id.quizLL)
    protected LinearLayout quizBG;
    @BindView(R.id.background_color)
    protected FrameLayout backgroundColor;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    /**
     * Set by withQuiz and handed on unchanged to the quiz screen.
     */
    private QuizData quiz;
    /**
     * Kept from binding so onDestroyView can clear the view fields; unbinding a second time
     * throws.
     */
    private Unbinder unbinder;

    /**
     * Returns this so creation and setup chain in one expression.
     */
    public ControllerQuizIntro withQuiz(QuizData quiz) {
        this.quiz = quiz;
        return this;
    }

    @Override
    protected void onAttach(@NonNull final View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);
        // Only the title and the image are guarded. Both click handlers hand quiz on as it is, so
        // withQuiz must be called before attach.
        if (quiz != null) {
            title.setText(quiz.getTitle());
            Glide.with(getApplicationContext()).load(quiz.getImageUrl()).apply(RequestOptions.centerCropTransform()).into(photo);
        }

        startQuizButton.setOnClickListener(v -> openQuiz(quiz));
        photo.setOnClickListener(v -> openQuiz(quiz));

        ViewUtils.setFont(ViewUtils.FontStyle.bold, title);
        ViewUtils.setFont(ViewUtils.FontStyle.regular, startQuizButton);

        ViewUtils.applyDefaultStyle(getApplicationContext(),title);

        startQuizButton.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.alternativeColor));
        startQuizButton.setTextColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor));
        ViewUtils.setFont(ViewUtils.FontStyle.bold, startQuizButton);

        // Orientation is judged by comparing width and height, and a square screen counts as
        // portrait, e.g. 1080 by 1080 colours the frame.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        //Tryb pionowy
        if (display.getWidth() <= display.getHeight()) {
            backgroundColor.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));
        } else {
            // In landscape the whole container takes the colour instead of the frame.
            container.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.fragment_quiz_intro, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Pairs with the registration in onAttach, so Placeholder events stop reaching a detached
        // controller.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clears the bound fields; the Unbinder throws if asked to clear them again.
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(Placeholder placeholder) {
        // Rescales title and button text on each Placeholder event.
        ViewUtils.scaleTextSize(getApplicationContext(),1.0f,title, startQuizButton);
    }

    /**
     * Casts the host activity to MainActivity and pushes a new quiz controller carrying the given
     * quiz.
     */
    private void openQuiz(QuizData quiz) {
        ((MainActivity) this.getActivity()).pushController(new ScreenTransition(
                new ControllerQuiz().withQuiz(quiz),
                "ControllerQuiz", false, false));
    }
}

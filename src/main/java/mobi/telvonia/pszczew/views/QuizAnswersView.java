/*
 * Shows the answers of a QuizQuestion as check-box rows in a vertical list, mirrors the question's
 * saved selection, and writes the checked answer ids back on request. The question must be set
 * before showAnswers or saveAnswers is called. Each row stores its answer id as the check box's
 * tag, and selectedIds reads these tags back, so the rows hold the current selection until
 * saveAnswers copies it into the question. Each check change and each refresh posts a
 * BooleanOption on the default EventBus that is true when at least one box is checked.
 */
package mobi.telvonia.pszczew.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

import app.ui.model.BooleanOption;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.quiz.list.model.QuizQuestion;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The answers of one quiz question as check boxes. Every change of the selection posts a
 * BooleanOption telling whether any answer is selected.
 */
public class QuizAnswersView extends LinearLayout {
    private QuizQuestion question;

    public QuizAnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setQuizQuestion(QuizQuestion question) {
        this.question = question;
    }

    /** One row per answer, checked as saved in the question. */
    public void showAnswers() {
        removeAllViews();
        // A question without answers leaves the view empty, because the rows of an earlier
        // question were already removed above.
        if (question.getAnswers() == null) return;
        for (QuizQuestion.Answer answer : question.getAnswers()) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.quiz_check_box, this, false);
            ((TextView) row.findViewById(R.id.question)).setText(answer.getAnswer());
            CheckBox checkBox = row.findViewById(R.id.checkbox);
            checkBox.setTag(answer.getId());
            // setChecked runs before the listener is attached, so restoring the saved state posts
            // no event.
            checkBox.setChecked(question.isSelected(answer.getId()));
            checkBox.setOnCheckedChangeListener((button, checked) -> postSelection());
            // Tapping anywhere in the row toggles the box, which fires the listener and posts the
            // selection.
            row.setOnClickListener(v -> checkBox.toggle());
            addView(row);
        }
    }

    /** Styles the rows again and tells whether an answer is selected. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = getChildAt(i).findViewById(R.id.question);
            CheckBox checkBox = getChildAt(i).findViewById(R.id.checkbox);
            ViewUtils.applyDefaultStyle(getContext(), text);
            // Theme colours are applied only here, so rows built by showAnswers stay unstyled
            // until refresh runs.
            checkBox.setButtonTintList(ColorStateList.valueOf(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.kolor2)));
        }
        postSelection();
    }

    /** Stores the checked answers in the question. */
    public void saveAnswers() {
        question.setSelectedAnswerIds(selectedIds());
    }

    private Set<Integer> selectedIds() {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox checkBox = getChildAt(i).findViewById(R.id.checkbox);
            // The tag is the Integer id set in showAnswers. Rows with equal ids collapse into one
            // entry of the set.
            if (checkBox.isChecked()) ids.add((Integer) checkBox.getTag());
        }
        return ids;
    }

    private void postSelection() {
        // Rebuilds the id set from the rows on each post. For example, two checked rows post true
        // and no checked rows post false.
        EventBus.getDefault().post(new BooleanOption(!selectedIds().isEmpty()));
    }
}

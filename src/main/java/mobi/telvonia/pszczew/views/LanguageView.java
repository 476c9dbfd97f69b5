/*
 * Builds a vertical list of language buttons inside an inflated layout and reports a tapped
 * language to a single listener. Callers set the languages and the listener, then call refresh,
 * which clears the list and adds one button per language. setLanguages alone changes nothing on
 * screen. The listener is read only when a button is tapped, so it can be set or replaced after
 * refresh.
 */
package mobi.telvonia.pszczew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.start_section.model.app.info.UserLanguage;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The language choice of the start screen: one button per language; a tap reports the language.
 */
public class LanguageView extends FrameLayout {

    public interface OnLanguageChoose {
        void onLanguageChoose(UserLanguage language);
    }

    private final LinearLayout list;
    /**
     * Starts empty, so a refresh before setLanguages shows no buttons instead of failing.
     */
    private List<UserLanguage> languages = new ArrayList<>();
    private OnLanguageChoose listener;

    public LanguageView(Context context) {
        this(context, null);
    }

    public LanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById below can reach language_list.
        LayoutInflater.from(context).inflate(R.layout.view_language, this, true);
        list = findViewById(R.id.language_list);
    }

    public void setLanguages(List<UserLanguage> languages) {
        this.languages = languages;
    }

    public void setOnLanguageChoose(OnLanguageChoose listener) {
        this.listener = listener;
    }

    /** Shows one button for each language set. */
    public void refresh() {
        // Clearing first makes repeated refresh calls replace the buttons rather than add
        // duplicates.
        list.removeAllViews();
        for (UserLanguage language : languages) {
            Button button = new Button(getContext());
            button.setText(language.getName());
            button.setAllCaps(false);
            button.setTextColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
            button.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.primaryColor));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLanguageChoose(language);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Converts 8 dp to pixels. For example, at density 2.0 the top margin is 16 px, and
            // the int cast drops any fraction.
            params.topMargin = (int) (8 * getResources().getDisplayMetrics().density);
            list.addView(button, params);
        }
    }
}

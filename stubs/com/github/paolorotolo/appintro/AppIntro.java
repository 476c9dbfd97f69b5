// Stand-in for com.github.paolorotolo.appintro.AppIntro (AppIntro is served only for the old
// support library): an AppCompatActivity that shows the added slides in a ViewPager with a bottom
// bar of Skip, a dot per slide, Next and, on the last slide, Done. Skip and Done call
// onSkipPressed / onDonePressed with the slide on screen.
package com.github.paolorotolo.appintro;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;

public abstract class AppIntro extends AppCompatActivity {

    protected View skipButton;
    protected View nextButton;
    protected View doneButton;

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private LinearLayout indicatorContainer;
    private int selectedIndicatorColor = 0xFFFFFFFF;
    private int unselectedIndicatorColor = 0x88FFFFFF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appintro_intro_layout);
        pager = findViewById(R.id.appintro_view_pager);
        skipButton = findViewById(R.id.appintro_skip);
        nextButton = findViewById(R.id.appintro_next);
        doneButton = findViewById(R.id.appintro_done);
        indicatorContainer = findViewById(R.id.appintro_indicator_container);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBottomBar();
            }
        });
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        doneButton.setOnClickListener(v -> onDonePressed(currentSlide()));
        // Next only moves one slide on in this stub, while the library's AppIntro first asks a
        // slide that implements ISlidePolicy whether its policy is respected and stays on that
        // slide when it is not.
        nextButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        updateBottomBar();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateBottomBar();
    }

    public void setSkipText(CharSequence text) {
        ((TextView) skipButton).setText(text);
    }

    public void setDoneText(CharSequence text) {
        ((TextView) doneButton).setText(text);
    }

    public void setNextArrowColor(int color) {
        ((ImageButton) nextButton).setColorFilter(color);
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateBottomBar();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    /** Skip and Next before the last slide, Done on it; the dot of the current slide stands out. */
    private void updateBottomBar() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);

        indicatorContainer.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? selectedIndicatorColor : unselectedIndicatorColor);
            View dotView = new View(this);
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicatorContainer.addView(dotView, params);
        }
    }
}

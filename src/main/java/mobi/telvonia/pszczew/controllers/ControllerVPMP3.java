/*
 * Shows one audio track's title and hands the track to ItemRepository when play is pressed.
 * withTrack must run before the view is created, because onCreateView reads the title it stores.
 * Tapping the page fades the controls panel in or out, using the two flags this controller shares
 * with Mp3AnimationListener.
 */
package mobi.telvonia.pszczew.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.activities.main.data.ItemRepository;

/**
 * The mp3 page of an item's media pager. Play makes the track the player's current item; a tap on
 * the page fades the controls out or in.
 */
public class ControllerVPMP3 extends Controller {

    @BindView(R.id.mp3_title)
    protected TextView title;
    @BindView(R.id.mp3_play_btn)
    protected ImageView playButton;
    @BindView(R.id.mp3_controls)
    protected View controls;

    /**
     * Picks the fade direction in toggleControls; toggleControls itself never changes it.
     */
    boolean controlsVisible = true;
    boolean animationFinished = true;

    private int itemId;
    private String trackTitle;
    private String url;

    /**
     * Returns this so it can be chained where the controller is built.
     */
    public ControllerVPMP3 withTrack(int itemId, String title, String url) {
        this.itemId = itemId;
        this.trackTitle = title;
        this.url = url;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_vp_mp3, container, false);
        ButterKnife.bind(this, view);
        title.setText(trackTitle);
        view.setOnClickListener(v -> toggleControls());
        return view;
    }

    @OnClick(R.id.mp3_play_btn)
    public void onPlayButtonClick() {
        // Each press builds a new ContentItem from the fields withTrack stored.
        ItemRepository.getInstance().setCurrentItem(new ContentItem(itemId, trackTitle, url));
    }

    /**
     * Ignored while the previous fade still runs; Mp3AnimationListener flips the flag at its end.
     */
    void toggleControls() {
        if (!animationFinished) {
            return;
        }
        animationFinished = false;
        // Visible controls go from alpha 1 to 0, hidden ones from 0 to 1.
        Animation fade = controlsVisible ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        // Keeps the final alpha once the 300 ms end; without it the controls would snap back to
        // fully shown.
        fade.setFillAfter(true);
        fade.setAnimationListener(new Mp3AnimationListener(this));
        controls.startAnimation(fade);
    }
}

package mobi.telvonia.pszczew.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;

/**
 * The mp4 page of an item's media pager. Play starts the video; a tap on the page fades the play
 * button out or in.
 */
public class ControllerVPMP4 extends Controller {

    @BindView(R.id.mp4_video)
    protected VideoView video;
    @BindView(R.id.mp4_play_btn)
    protected ImageView playButton;

    boolean controlsVisible = true;
    boolean animationFinished = true;

    private String url;

    /**
     * Returns this so the call can be chained when the controller is created.
     */
    public ControllerVPMP4 withVideo(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_vp_mp4, container, false);
        ButterKnife.bind(this, view);
        video.setVideoPath(url);
        view.setOnClickListener(v -> toggleControls());
        return view;
    }

    @OnClick(R.id.mp4_play_btn)
    public void onPlayButtonClick() {
        video.start();
    }

    /**
     * Ignored while the previous fade still runs; Mp4AnimationListener flips the flag at its end.
     */
    void toggleControls() {
        if (!animationFinished) {
            return;
        }
        animationFinished = false;
        Animation fade = controlsVisible ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        fade.setFillAfter(true);
        fade.setAnimationListener(new Mp4AnimationListener(this));
        playButton.startAnimation(fade);
    }
}

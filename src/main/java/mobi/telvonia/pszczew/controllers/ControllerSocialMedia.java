package mobi.telvonia.pszczew.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;

/**
 * One button that opens the app's Facebook page outside the app.
 */
public class ControllerSocialMedia extends Controller {

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_social_media, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.social_media_btn)
    public void onSocialClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ThisApplication.getAppData().getAppInfo().getFacebookPageUrl())));
    }
}

package mobi.telvonia.pszczew.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;

/**
 * The app's Facebook page in a WebView, for when the Facebook app is not there (the dashboard opens
 * it as SocialController), with one button that opens the page outside the app.
 */
public class ControllerSocialMedia extends Controller {

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_social, container, false);
        ButterKnife.bind(this, view);
        WebView webView = view.findViewById(R.id.social_web_view);
        // Links of the page open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ThisApplication.getAppData().getAppInfo().getFacebookPageUrl());
        return view;
    }

    @OnClick(R.id.social_media_btn)
    public void onSocialClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ThisApplication.getAppData().getAppInfo().getFacebookPageUrl())));
    }
}

package mobi.telvonia.pszczew.controllers.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;

/**
 * The app's Facebook page in a WebView, for when the Facebook app is not there.
 */
public class SocialController extends Controller {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_social, container, false);
        WebView webView = view.findViewById(R.id.social_web_view);
        // Links of the page open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ThisApplication.getAppData().getAppInfo().getFacebookPageUrl());
        return view;
    }
}

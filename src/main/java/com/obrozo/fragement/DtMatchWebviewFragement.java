package com.obrozo.fragement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrozo.newbet.config.Config;

/**
 * 对阵表: the bracket page of the league whose id is passed to the constructor, loaded from the
 * backend's web pages.
 */
@SuppressLint("ValidFragment")
public class DtMatchWebviewFragement extends Fragment {
    private String id;

    public DtMatchWebviewFragement() {
    }

    @SuppressLint("ValidFragment")
    public DtMatchWebviewFragement(String id) {
        this.id = id;
        // Kept in the arguments, so a fragment that the system rebuilds gets the id back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) id = getArguments().getString("id");
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Config.baseUrl + "/page/dtMatch?id=" + id);
        return webView;
    }
}

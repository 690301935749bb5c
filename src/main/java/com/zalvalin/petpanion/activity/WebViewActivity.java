/*
 * Loads one address into a WebView with JavaScript enabled and shows a spinner while each page
 * loads. The client keeps an error flag for each load: every start clears it, and a main-frame
 * error sets it and replaces the page with the error panel. The finish handler keeps the page
 * hidden while the flag is set. Back steps through the page history before it closes the screen.
 */
package com.zalvalin.petpanion.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;

/**
 * Shows a web page: a feed event or news link (extra "link") or a symptom-checker attachment
 * (extra "url"). A failed load shows a panel that retries on tap.
 */
public class WebViewActivity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;
    LinearLayout linearError;
    String url;
    /**
     * Reset at every page start and read at finish, so it reflects only the current load.
     */
    boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ImageView ivBack = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        linearError = findViewById(R.id.linear_error);
        ivBack.setOnClickListener(v -> finish());

        url = getIntent().getStringExtra("link");
        // "link" takes priority; when neither extra is present, nothing is loaded.
        if (url == null)
            url = getIntent().getStringExtra("url");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                isError = false;
                progressBar.setVisibility(View.VISIBLE);
                linearError.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                progressBar.setVisibility(View.GONE);
                // A failed load still reaches onPageFinished, so without the flag the page would
                // be shown again over the error panel.
                webView.setVisibility(isError ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts and other subresources are ignored; only a failure
                // of the page itself shows the panel.
                if (!request.isForMainFrame())
                    return;
                isError = true;
                webView.setVisibility(View.GONE);
                linearError.setVisibility(View.VISIBLE);
            }
        });
        // Retries the starting address, not whichever page the user had navigated to.
        linearError.setOnClickListener(v -> webView.loadUrl(url));
        if (url != null)
            webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

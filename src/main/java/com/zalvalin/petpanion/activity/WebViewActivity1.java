/*
 * Shows the page named by the "url" extra in a WebView, under the "title" extra. The back arrow
 * closes the screen at once, while the system back key first steps back through the WebView's own
 * history. The progress bar stays up until a page finishes loading, or is hidden at once when no
 * url is given.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;

/**
 * Shows a document or page under a title: extras "title" and "url" (medical record attachments,
 * the privacy policy).
 */
public class WebViewActivity1 extends AppCompatActivity {

    /**
     * Kept as a field because onBackPressed needs it to check and walk the page history.
     */
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view1);
        SegmentUtils.getInstance().callScreen(this, "viewDoc");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        ivBack.setOnClickListener(v -> finish());

        // A missing title leaves whatever text the layout gives tv_title.
        String title = getIntent().getStringExtra("title");
        if (title != null)
            tvTitle.setText(title);

        // Pages get JavaScript and pinch zoom.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Setting any WebViewClient keeps followed links inside this WebView. Its onPageFinished
        // hides the spinner after each page that completes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url nothing would ever finish loading, so the spinner is hidden here instead.
        if (url != null)
            webView.loadUrl(url);
        else
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page while there is one; only at the first page does it close
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

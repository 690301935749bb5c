/*
 * Shows a terms-of-use page, whose address is read from shared preferences, inside a WebView.
 * WebClient tracks the current address and an error flag and switches among three states: progress
 * bar, page, or error panel, which reloads the last address when tapped. MyWebChromeClient answers
 * file inputs on the page by starting a chooser, keeping the page's callback in uploadMessage
 * until onActivityResult delivers the chosen files. Back navigates the web history before it
 * closes the screen.
 */
package com.zalvalin.petpanion.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class TermOfUseActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.linear_error)
    LinearLayout linearLayoutError;
    /**
     * The page's pending file callback; set by onShowFileChooser and cleared once a result, or a
     * null, is sent back.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private String url = "";
    private String title = "";
    /**
     * Reset when a page starts and set by a main-frame error, so onPageFinished does not hide the
     * error panel.
     */
    private boolean isError = false;
    /**
     * Updated on each page start, so a tap on the error panel retries the page that failed, not
     * only the first address.
     */
    private String currentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_of_use);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.term_of_use));
        SegmentUtils.getInstance().callScreen(this, "termsOfUse");

        // An empty or missing preference gives nothing useful to load, and the page simply shows
        // no content.
        url = SharedPreference.getInstance(this).getString("termsAndCondition");
        callTermAndConditionApi();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void callTermAndConditionApi() {
        loadWebViewLoad(url);
    }

    private void loadWebViewLoad(String urlToLoad) {
        // JavaScript and multiple windows are enabled before loading, so scripts on the page can
        // run and can ask to open windows.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(urlToLoad);
        // The error panel acts as a retry button for currentUrl.
        linearLayoutError.setOnClickListener(v -> webView.loadUrl(currentUrl));
    }

    class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also fires after a failed load, so the progress bar is hidden only
            // when no error was recorded for this load.
            super.onPageFinished(webView, url);
            if (!isError)
                hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each start shows the progress bar and clears the error, so a retry begins from a
            // clean state.
            currentUrl = url;
            isError = false;
            showProgress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for images, scripts or frames are ignored; only a failed main page shows the
            // error panel.
            if (!request.isForMainFrame())
                return;
            showError();
            isError = true;
        }
    }

    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        linearLayoutError.setVisibility(View.GONE);
    }

    void hideProgress() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        linearLayoutError.setVisibility(View.GONE);
    }

    void showError() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        linearLayoutError.setVisibility(View.VISIBLE);
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            // A callback still pending from an earlier chooser is answered with null, cancelling
            // it, before the new one is stored.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            Intent intent = null;
            // createIntent builds the chooser from the page's accepted types and options.
            if (Build.VERSION.SDK_INT >= 21) {
                intent = fileChooserParams.createIntent();
            }
            try {
                // Request code 100 ties the chooser's result to the check in onActivityResult.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                Toast.makeText(TermOfUseActivity.this, "Cannot open file chooser", Toast.LENGTH_LONG).show();
                // Returning false after clearing uploadMessage tells the WebView that no chooser
                // is open.
                return false;
            }

            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the file chooser result is handled; a null uploadMessage means nothing is waiting.
        if (requestCode == 100) {
            if (uploadMessage == null)
                return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult returns null when the chooser was cancelled, which tells the page no
                // file was picked.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
            uploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages visited inside the WebView, and closes the screen only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Loads a page in a WebView whose progress bar follows loading and hides at 100 percent. onCreate
 * inflates the layout, wraps its views in a ContentPanelBinding, reads the extras and starts the
 * load; onBackNavigation may open the home screen before the base back handling runs. Every
 * launcher path ends in WebViewLauncher.start, so each launch carries only a title and a url.
 */
package com.pelridor.morecravings.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import ad.click.ViewClickHandler;
import app.ui.binding.ContentPanelBinding;

/**
 * Shows the page at the intent's "url" under the intent's "title". The close button destroys the
 * page and goes back. Without an activity below ("has_backstack_activity" false) going back opens
 * the home screen first.
 */
public final class WebViewActivity extends BaseActivity {
    // Callers read one of these before launching; they only make sure the class is loaded.
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int COMPANION_FLAG = 0;
    public static final int NO_FLAG = 0;
    public static final int ORIGIN_ID = 0;
    public static final int STABLE = 0;
    public static final int requestCode = 0;
    public static final int staticFlag = 0;
    public static final int webViewMode = 0;

    /**
     * All launcher methods are static, so this instance only gives callers a Companion name to
     * reach them through.
     */
    public static final WebViewLauncher Companion = new WebViewLauncher();

    public ContentPanelBinding binding;
    /**
     * Starts true and is reread from the intent with the same default, so a launch without the
     * extra keeps the plain back behaviour.
     */
    private boolean hasBackStackActivity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the binding is built from this root before setContentView
        // attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        final LinearProgressIndicator progress = root.findViewById(R.id.webProgress);
        WebView webView = root.findViewById(R.id.webView);
        binding = new ContentPanelBinding((ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.backIV), progress,
                (AppCompatImageView) root.findViewById(R.id.openBrowserIV),
                (TextView) root.findViewById(R.id.titleTV), webView);
        setContentView(root);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        hasBackStackActivity = intent.getBooleanExtra("has_backstack_activity", true);

        binding.titleText.setText(title != null ? title : "");
        binding.iconView.setOnClickListener(new ViewClickHandler(4, this));
        // JavaScript and DOM storage are on so pages that depend on scripts or web storage work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView rather than asking
        // the system to open them.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // For example 40 shows the bar at 40 percent, 100 hides it, and a later page load
                // reporting below 100 shows it again.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // With no url extra nothing loads and only the title shows.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackNavigation() {
        if (!hasBackStackActivity) {
            // Home is started before the base back handling runs, so it is launched while this
            // activity still exists.
            startActivity(new Intent(this, HomeScreenActivity.class));
        }
        super.onBackNavigation();
    }

    public static void open(Context context, String title, String url) {
        WebViewLauncher.start(context, title, url);
    }

    /** Builds and starts the intent; the other names are the ones callers use. */
    public static final class WebViewLauncher {
        /**
         * Only title and url go in, so has_backstack_activity stays absent and the screen falls
         * back to true.
         */
        public static Intent createIntent(Context context, String title, String url) {
            return new Intent(context, WebViewActivity.class)
                    .putExtra("title", title)
                    .putExtra("url", url);
        }

        public static void start(Context context, String title, String url) {
            context.startActivity(createIntent(context, title, url));
        }

        /**
         * launch, open and Launcher.open are other names for start with identical behaviour.
         */
        public static void launch(Context context, String title, String url) {
            start(context, title, url);
        }

        public static void open(Context context, String title, String url) {
            start(context, title, url);
        }
    }

    public static final class Launcher {
        public static void open(Context context, String title, String url) {
            WebViewLauncher.start(context, title, url);
        }
    }
}

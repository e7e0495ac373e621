/*
 * Hosts an in-app web browser whose visible page can be saved as an image. onCreate creates the
 * presenter, injects dependencies and binds views. It then installs the presenter's progress and
 * page-load clients on the WebView and observes the billing config, whose observer loads the first
 * page. Menu items, the URL field's editor action and page-load callbacks delegate to the
 * presenter. The presenter reports back through the BrowserView methods, which do nothing once the
 * activity is no longer active. The pending-capture flag lives on the page client and is written
 * to instance state so a restored activity can still take a waiting capture.
 */
package com.tools.screenshot.browser;

import ab.utils.ActivityUtils;
import ab.utils.VersionUtils;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import ab.utils.DrawableUtils;
import com.tools.screenshot.utils.IntentUtils;
import ab.utils.CharSequenceUtils;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class BrowserActivity extends BackNavigableActivity
        implements BrowserView, TextView.OnEditorActionListener {
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.url)
    EditText editTextUrl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate and read directly by BillingConfigObserver and RetryClickListener.
     */
    BrowserActivityPresenter presenter;
    /**
     * Written by BillingConfigObserver on every billing update and passed into each capture.
     */
    boolean premiumUser;

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VersionUtils.isLollipopOrAbove()) {
            try {
                // Has to run before any WebView is created so that draw() renders the whole
                // document and not just the visible part; a failure is only logged.
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        Analytics analytics = AnalyticsFactory.create(this);
        presenter = new BrowserActivityPresenter(this, analytics);
        // Injection has to come before the URL field is filled from the presenter's url preference
        // below.
        AppComponent appComponent = AppComponentFactory.create(this);
        appComponent.inject(this);
        appComponent.inject(presenter);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        editTextUrl.setOnEditorActionListener(this);
        // Shows the last saved URL; BillingConfigObserver may replace it with a URL from the
        // intent.
        editTextUrl.setText(presenter.urlPreference.get());

        webView.setWebChromeClient(new BrowserActivityPresenter.ProgressChromeClient(presenter.viewRef));
        // The presenter keeps the page client so the billing observer and onSaveInstanceState can
        // reach its pendingCapture flag.
        presenter.webClient = new BrowserActivityPresenter.PageLoadClient(presenter.viewRef);
        webView.setWebViewClient(presenter.webClient);
        webView.getSettings().setJavaScriptEnabled(true);

        // Passing savedInstanceState lets the observer read the saved EXTRA_WAIT flag; on a fresh
        // start the bundle is null, which the observer treats as no wait.
        ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class).getBillingConfig()
                .observe(this, new BillingConfigObserver(this, savedInstanceState));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        MenuItem browserItem = menu.findItem(R.id.action_browser);
        Drawable icon = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_language_black_24dp, Color.WHITE);
        browserItem.setIcon(icon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources, then drops the presenter's reference to the page client.
        webView.destroy();
        presenter.webClient = null;
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true, consuming the event, only when a non-empty URL is submitted; anything else
        // falls through to default handling.
        String url = editTextUrl.getText().toString();
        if (!CharSequenceUtils.isEmpty(url)) {
            if (BrowserActivityPresenter.isSubmitKey(actionId, event)) {
                presenter.loadPage(url, webView, coordinatorLayout);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onImageSaved(@NonNull Intent viewIntent) {
        // Skips the snackbar and the viewer launch when saving finishes after the activity is no
        // longer active.
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
            startActivity(viewIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_capture) {
            presenter.captureScreenshot(webView, premiumUser);
        } else if (id == R.id.action_copy) {
            String url = editTextUrl.getText().toString();
            if (!CharSequenceUtils.isEmpty(url)) {
                presenter.clipboardService.copyText(url, url);
                Snackbar.make(coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT).show();
            }
            // Logged even when the field is empty and nothing was copied.
            presenter.analytics.logEvent("copy", "web_url");
        } else if (id == R.id.action_refresh) {
            final String url = editTextUrl.getText().toString();
            // Reloads whatever text is in the field, not necessarily the page the WebView is
            // showing.
            presenter.loadPage(url, webView, coordinatorLayout);
            presenter.analytics.logEvent("refresh", "web_page");
        } else if (id == R.id.action_share) {
            IntentUtils.shareText(this, editTextUrl.getText().toString());
            presenter.analytics.logEvent("share", "web_url");
        } else if (id == R.id.action_forward) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            // Logged whether or not there was forward history.
            presenter.analytics.logEvent("go_forward", "web_page_history");
        } else if (id == R.id.action_stop) {
            webView.stopLoading();
            presenter.analytics.logEvent("stop_loading", "web_page");
        } else if (id == R.id.action_browser) {
            final String urlText = editTextUrl.getText().toString();
            if (!CharSequenceUtils.isEmpty(urlText)) {
                IntentUtils.viewWebPage(this, urlText);
            }
            presenter.analytics.logEvent("open_with_other_apps", "web_page");
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPageLoadFinished(boolean pendingCapture) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.GONE);
            if (pendingCapture) {
                presenter.captureScreenshot(webView, premiumUser);
            }
        }
    }

    @Override
    public void onPageLoadStarted(boolean pendingCapture) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets a restored activity capture again after reloading; BillingConfigObserver reads this
        // value back as EXTRA_WAIT.
        outState.putBoolean("EXTRA_WAIT", presenter.webClient.pendingCapture);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showCaptureFailedMessage() {
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.failed_to_save_image, Snackbar.LENGTH_LONG)
                    .setAction(R.string.try_once_more, new RetryClickListener(this))
                    .show();
        }
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        if (ActivityUtils.isActive(this)) {
            // The page progress bar doubles as the busy indicator while an image is being saved.
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setProgress(progress);
        }
    }
}

/*
 * Reacts to each billing configuration update for the browser screen. It records on the activity
 * whether the user is premium, then picks the page to load. A web URL from the launching intent's
 * data, or else from its EXTRA_TEXT, is loaded first; otherwise the last saved URL preference is
 * loaded. It also arms the page client's pending capture flag when the intent is a share action or
 * the restored state carries the wait flag, so a screenshot follows the next page finish.
 */
package com.tools.screenshot.browser;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.webkit.WebView;
import android.widget.EditText;

import com.tools.screenshot.monetization.BillingConfig;
import ab.utils.CharSequenceUtils;

@SuppressWarnings({"WeakerAccess", "Convert2Lambda"})
final class BillingConfigObserver implements Observer<BillingConfig> {

    private final BrowserActivity activity;

    private final Bundle extras;

    BillingConfigObserver(@NonNull BrowserActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void onChanged(@Nullable BillingConfig config) {
        // A null config counts as a non-premium user.
        activity.premiumUser = config != null && config.isPremiumUser();

        BrowserActivityPresenter presenter = activity.presenter;
        boolean urlSet = false;
        String url = null;
        Intent intent = activity.getIntent();
        EditText editText = activity.editTextUrl;
        WebView webView = activity.webView;
        CoordinatorLayout coordinatorLayout = activity.coordinatorLayout;
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                url = uri.toString();
            } else {
                // Without a data URI, falls back to text passed as EXTRA_TEXT, which may be null
                // or not a URL at all.
                url = intent.getStringExtra(Intent.EXTRA_TEXT);
            }
        }
        if (!CharSequenceUtils.isEmpty(url) && isWebUrl(url)) {
            presenter.loadPage(url, webView, coordinatorLayout);
            editText.setText(url);
            urlSet = true;
        }

        boolean from_action_send = intent != null && Intent.ACTION_SEND.equals(intent.getAction());

        boolean wait = extras != null && extras.getBoolean("EXTRA_WAIT");
        // Setting this after loadPage still works because loadUrl returns before the page
        // finishes, and the finish callback is what reads the flag.
        presenter.webClient.pendingCapture = from_action_send || wait;

        if (!urlSet) {
            presenter.loadPage(presenter.urlPreference.get(), webView, coordinatorLayout);
        }
    }

    private static boolean isWebUrl(@NonNull String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}

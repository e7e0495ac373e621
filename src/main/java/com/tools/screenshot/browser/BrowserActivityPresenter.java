/*
 * Holds the browser's logic apart from the activity: loading URLs, remembering the last one
 * loaded, and capturing the WebView into an image. A capture draws the view into a bitmap on the
 * calling thread, saves it through the domain model on a background task, and hands the result to
 * a continuation on the UI thread. The view is reached only through a weak reference, which is
 * shared with the two nested WebView clients that forward progress and page start and finish to
 * it. The page client also owns the one-shot pendingCapture flag. The injected fields stay null
 * until the members injector runs.
 */
package com.tools.screenshot.browser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.doodle.common.utils.ClipboardService;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;
import ab.utils.CharSequenceUtils;

import hugo.weaving.DebugLog;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "Convert2Lambda", "Anonymous2MethodRef"})
public class BrowserActivityPresenter {
    final Analytics analytics;
    @Inject
    @Named("pref_url")
    StringPreference urlPreference;
    @Inject
    DomainModel domainModel;
    @Inject
    IntentFactory intentFactory;
    @Inject
    ClipboardService clipboardService;
    // Weak, so background tasks and WebView callbacks do not keep a finished activity alive.
    final WeakReference<BrowserView> viewRef;
    // Assigned by the activity after construction and set to null in its onDestroy.
    PageLoadClient webClient;

    BrowserActivityPresenter(@NonNull BrowserView view, Analytics analytics) {
        viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    @Nullable
    private Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Exception e) {
            Timber.e(e);
        } catch (OutOfMemoryError outOfMemoryError) {
            Timber.e(outOfMemoryError);
            if (config == Bitmap.Config.ARGB_8888) {
                bitmap = createBitmap(width, height, Bitmap.Config.RGB_565);
            }
        }
        return bitmap;
    }

    // True for the done, search or next IME actions, or when a key event arrives without shift
    // held and its action passes the check.
    static boolean isSubmitKey(int actionId, @Nullable KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || event != null && !event.isShiftPressed() && (event.getAction() == KeyEvent.ACTION_DOWN
                || event.getAction() == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Draws the web view into a bitmap and saves it in the background.
     *
     * @param webView webView
     */
    @DebugLog
    final void captureScreenshot(@NonNull WebView webView, boolean premiumUser) {
        // Uses the laid-out size; a view that has not been laid out yet reports 0, and the capture
        // is refused with a failure message.
        final int measuredWidth = webView.getWidth();
        final int measuredHeight = webView.getHeight();
        if (measuredWidth > 0 && measuredHeight > 0) {
            Bitmap bitmap = createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // Lays the view out at the origin with its own size before drawing, so its
                // contents land at the bitmap's top-left.
                webView.layout(0, 0, measuredWidth, measuredHeight);
                webView.draw(canvas);
                viewRef.get().showHideProgressDialog(true);
                final CaptureCallable captureCallable = new CaptureCallable(this, bitmap);
                final SaveImageContinuation saveImageContinuation = new SaveImageContinuation(this, premiumUser);
                // CaptureCallable saves and recycles the bitmap off the UI thread, and the
                // continuation receives the finished task on the UI thread.
                Task.callInBackground(captureCallable).continueWith(saveImageContinuation, Task.UI_THREAD_EXECUTOR);
            } else {
                Timber.e("bitmap could not be created");
                viewRef.get().showCaptureFailedMessage();
            }
        } else {
            Timber.d("width=%d and height=%d must be greater than zero", measuredWidth, measuredHeight);
            viewRef.get().showCaptureFailedMessage();
        }
        // Logged for every attempt, including refused ones.
        analytics.logEvent("screenshot", "web_page");
    }

    final void loadPage(String url, WebView webView, CoordinatorLayout coordinatorLayout) {
        // Empty URLs are ignored. The URL is stored as the last page only if loadUrl did not
        // throw; on a throw, a snackbar offers a retry listener holding the same arguments.
        if (!CharSequenceUtils.isEmpty(url)) {
            boolean loaded = true;
            try {
                webView.loadUrl(url);
            } catch (Throwable throwable) {
                loaded = false;
                Timber.e(throwable);
                Snackbar.make(coordinatorLayout, webView.getContext().getString(R.string.web_page_loading_failed), Snackbar.LENGTH_SHORT)
                        .setAction(R.string.try_once_more, new CaptureClickListener(this, url, webView, coordinatorLayout))
                        .show();
            }
            if (loaded) {
                urlPreference.set(url);
            }
        }
    }

    static final class PageLoadClient extends WebViewClient {
        /**
         * Set by the billing observer and consumed at each page finish, so it triggers at most one
         * capture.
         */
        boolean pendingCapture = false;
        private final WeakReference<BrowserView> viewRef;

        PageLoadClient(@NonNull WeakReference<BrowserView> weakReference) {
            viewRef = weakReference;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            boolean pendingCapture = this.pendingCapture;
            // Cleared before notifying, so later finishes, such as those from redirects, do not
            // capture again.
            this.pendingCapture = false;
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                browserView.onPageLoadFinished(pendingCapture);
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                // Passes the flag on without clearing it; only the finish callback consumes it.
                browserView.onPageLoadStarted(pendingCapture);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On Lollipop and above, loads the request's URL in this same view and consumes the
            // request; below that it returns false and leaves the default handling.
            boolean override = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                override = true;
            }
            return override;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every navigation inside this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    static final class ProgressChromeClient extends WebChromeClient {
        private final WeakReference<BrowserView> viewRef;

        ProgressChromeClient(@NonNull WeakReference<BrowserView> weakReference) {
            viewRef = weakReference;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BrowserView browserView = viewRef.get();
            if (browserView != null) {
                browserView.updateProgress(newProgress);
            }
        }
    }
}

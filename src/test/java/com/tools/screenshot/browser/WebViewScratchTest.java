package com.tools.screenshot.browser;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewScratchTest.FramedWebView.class)
public class WebViewScratchTest {
    @Implements(WebView.class)
    public static class FramedWebView extends ShadowWebView {
        @RealObject WebView real;
        @Implementation
        protected boolean setFrame(int l, int t, int r, int b) {
            return reflector(ViewReflector.class, real).setFrame(l, t, r, b);
        }
    }
    @ForType(View.class)
    interface ViewReflector { @Direct boolean setFrame(int l, int t, int r, int b); }

    @Test public void size() {
        BrowserActivity b = Robolectric.buildActivity(BrowserActivity.class, new Intent()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("web " + b.webView.getWidth() + "x" + b.webView.getHeight());
        b.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.tools.screenshot.R.id.action_capture));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) { shadowOf(Looper.getMainLooper()).idle(); try { Thread.sleep(10); } catch (InterruptedException e) {} next = shadowOf(b).getNextStartedActivity(); }
        System.out.println("share " + next + " " + (next == null ? null : next.getExtras().keySet()));
    }
}

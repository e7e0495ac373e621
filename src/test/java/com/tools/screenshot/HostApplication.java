package com.tools.screenshot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.lang.reflect.Field;

/**
 * The test host's application (robolectric.properties): a device without Google Play services,
 * so binding to its advertising-id service fails as it does there, instead of Robolectric handing
 * the ads SDK a null binder.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // ButterKnife's click debouncing is a static flag that a posted runnable sets back; a test
        // that ends before its looper runs would leave clicks off for the tests after it.
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

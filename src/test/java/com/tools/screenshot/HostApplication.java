package com.tools.screenshot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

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
    }
}

package com.tools.screenshot.triggers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * What stands in for the user's screen-capture consent under Robolectric (which has no screen
 * capture): the consent screen the app starts is answered with a grant holding a binder whose
 * IMediaProjection does nothing; the triggers service is then created from the start intent the
 * app sends, as the system would.
 */
public final class CaptureConsent {
    /** Android 14's "register a projection callback first" rule; off for the app's target SDK 25. */
    private static final long PROJECTION_CALLBACK_REQUIRED = 269849258L;

    private CaptureConsent() {
    }

    public static void allowProjectionWithoutCallback() {
        Compatibility.setOverrides(new Compatibility.ChangeConfig(
                Collections.<Long>emptySet(), Collections.singleton(PROJECTION_CALLBACK_REQUIRED)));
    }

    public static Intent grant() {
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                CaptureConsent.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        Binder binder = new Binder();
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle grant = new Bundle();
        grant.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return new Intent().putExtras(grant);
    }

    /**
     * Answers the consent screen that {@code activity} opened with the grant and creates the
     * triggers service from the start that follows; null when the app started no service.
     */
    public static ServiceController<ScreenshotTriggersService> grantAndStart(Activity activity) {
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, grant());
        Intent start = nextStartedService();
        return start == null ? null
                : Robolectric.buildService(ScreenshotTriggersService.class, start).create().startCommand(0, 1);
    }

    /** The next start of the triggers service (the billing stand-in's bind request is passed over). */
    public static Intent nextStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && ScreenshotTriggersService.class.getName()
                    .equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }
}

/*
 * Persists whether the screenshot trigger service is running and starts or stops that service
 * through the application context. A start or a stop fans the change out in a fixed order: the
 * stored flag, the optional listener, an event-bus post and a refresh of the home-screen widgets.
 * Both paths also call TelecineService.stopRecording(). Subclasses swap the service intent through
 * getServiceIntent and can report the outcome themselves through onServiceStart. The fragment and
 * activity are held weakly and serve only to find a Context for the widget refresh.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;

import java.lang.ref.WeakReference;

import timber.log.Timber;

abstract class BaseScreenshotManager implements ScreenshotManager {

    /**
     * Running flag in the given SharedPreferences under "is_service_running_preference", false
     * until first set, so isEnabled reflects the last start or stop rather than this object's
     * lifetime.
     */
    private final BoolPreference runningPreference;

    /**
     * Application context, so starting and stopping the service works even after the fragment or
     * activity below is gone.
     */
    private final Context appContext;
    @Nullable
    private ScreenshotManager.Listener listener;

    /**
     * Weak so this manager does not keep a destroyed fragment or activity alive; both stay null
     * until withFragment or withActivity is called.
     */
    WeakReference<Fragment> fragmentRef;
    WeakReference<Activity> activityRef;

    BaseScreenshotManager( Context context,  SharedPreferences preferences) {
        this.appContext = context.getApplicationContext();
        this.runningPreference = new BoolPreference(preferences, "is_service_running_preference", false);
    }

    @Override
    public void withFragment( Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void withActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
    @Override
    public void start() {
        appContext.startService(getServiceIntent(appContext));

        // Success is reported right after startService without checking its return value, so the
        // flag, listener, event and widgets all switch to running.
        onServiceStart(true);
        TelecineService.stopRecording();
    }

    @Override
    public void stop() {
        // The service is stopped first, then the flag is cleared before the listener runs, so a
        // listener that reads isEnabled already sees false.
        appContext.stopService(getServiceIntent(appContext));

        runningPreference.set(false);

        if (listener != null) {
            // onStop(true) is passed whatever stopService returned.
            listener.onStop(true);
        }

        EventBusUtils.post(new Event(Event.Type.SERVICE_STOPPED));

        // Widgets are redrawn only if getContext finds a live fragment or activity; otherwise the
        // refresh is skipped.
        updateAppWidgets(false);
        TelecineService.stopRecording();
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isEnabled() {
        return runningPreference.get();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode,  Intent data) {
        // No request codes are handled by default; returning false tells the caller the result
        // belongs elsewhere.
        return false;
    }

    @Override
    public void ignore(String... paths) {
        // A null or empty array posts nothing, so the trigger service never gets an empty ignore
        // event.
        if (paths != null && paths.length > 0) {
            EventBusUtils.post(new ScreenshotTriggersService.IgnoreEvent(paths));
        }
    }

    /**
     * The fragment's activity is preferred, and the activity reference is the fallback. For
     * example, a fragment that has been detached returns null from getActivity, so the stored
     * activity is used; if both references are unset or cleared, the result is null.
     */
    @Nullable
    protected Context getContext() {
        Fragment fragment = null;

        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        }

        Context context = null;

        if (fragment != null) {
            context = fragment.getActivity();
        }

        if (context == null) {
            if (activityRef != null) {
                context = activityRef.get();
            }
        }

        return context;
    }

    /**
     * The flag is set before the listener is called, so the listener sees isEnabled() == true. A
     * failure only notifies the listener and leaves the flag unchanged.
     */
    protected void onServiceStart(boolean success) {
        if (success) {
            runningPreference.set(true);
        }

        if (listener != null) {
            listener.onStart(success);
        }

        if (success) {
            EventBusUtils.post(new Event(Event.Type.SERVICE_STARTED));
            updateAppWidgets(true);
        }
    }

    /**
     * Intent used by both start and stop; overriding it changes which service intent each of them
     * sends.
     */
    protected  Intent getServiceIntent(  Context context) {
        return ScreenshotTriggersService.intentStart(context);
    }

    /**
     * Pushes the running or idle views to every instance of the capture widget, then broadcasts
     * ACTION_APPWIDGET_UPDATE with all widget ids and marks R.id.icon data as changed. A failure
     * in updateAppWidget is logged, and the broadcast still goes out.
     */
    private void updateAppWidgets(boolean running) {
        final Context context = getContext();
        if (context == null) {
            Timber.e("context is null");
            return;
        }
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final ComponentName thisWidget = new ComponentName(context.getPackageName(), ScreenshotCaptureAppWidgetProvider.class.getName());
        final RemoteViews remoteViews = ScreenshotCaptureAppWidgetProvider.getRemoteViews(context, running);
        try {
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);
        } catch (Exception e) {
            Timber.e(e);
        }
        final int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        final Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
        context.sendBroadcast(intent);
        appWidgetManager.notifyAppWidgetViewDataChanged(allWidgetIds, R.id.icon);
    }
}

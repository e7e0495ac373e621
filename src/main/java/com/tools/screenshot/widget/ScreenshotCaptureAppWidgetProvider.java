package com.tools.screenshot.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.PendingIntentUtils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The widget provider(receiver) for screen capturing app widgets.
 */
public class ScreenshotCaptureAppWidgetProvider extends AppWidgetProvider {
    @Inject
    ScreenshotManager screenshotManager;

    /**
     * Gets the remote views used to build the app widget.
     *
     * @param context          the context
     * @param isServiceRunning true if screenshot service is running
     * @return the built {@link RemoteViews} instance for the app widget
     */
    public static RemoteViews getRemoteViews(Context context, boolean isServiceRunning) {
        int layout;
        // The service state picks the layout, so a state change needs a full widget update, not a
        // property change.
        if (isServiceRunning) {
            layout = R.layout.appwidget_capture_screenshot_on;
        } else {
            layout = R.layout.appwidget_capture_screenshot_off;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), layout);

        // Handle clicks on the widget icon.
        views.setOnClickPendingIntent(R.id.icon, PendingIntentUtils.getAppWidgetPendingIntent(context));
        return views;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Inject on every update; screenshotManager is null until this runs.
        AppComponentFactory.create(context).inject(this);
        for (int widgetId : appWidgetIds) {
            boolean isServiceRunning = screenshotManager.isEnabled();
            RemoteViews remoteViews = getRemoteViews(context, isServiceRunning);
            // A failure for one widget id is only logged, and the loop goes on to the remaining
            // ids.
            try {
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            } catch (Exception e) {
                Timber.e(e, "Failed to update app widget");
            }
        }
        Timber.d("app widgets updated, is service running=%b", screenshotManager.isEnabled());
    }
}

package com.tools.screenshot.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.compat.Compatibility;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.CaptureConsent;
import com.tools.screenshot.triggers.ScreenshotTriggersService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 10: the home-screen widget and the quick-settings tile open the toggle activity, which
 * starts the screenshot service when it is off and stops it when it is on; widget and tile then
 * show the new state. Robolectric's AppWidgetManager hosts the widget; {@link CaptureConsent}
 * answers the capture consent. The user is not premium (the billing stand-in), so stopping waits
 * for the native ad request, which fails with no network; the app's error path then stops.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CaptureConsent.allowProjectionWithoutCallback();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Compatibility.clearOverrides();
    }

    @Test
    public void widgetAndTileStartAndStopTheService() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(ScreenshotCaptureAppWidgetProvider.class,
                R.layout.appwidget_capture_screenshot_off);
        assertEquals(R.drawable.ic_screenshot_service_off, icon(widgets, widget));

        // The widget's click starts the service.
        widgets.getViewFor(widget).findViewById(R.id.icon).performClick();
        ToggleScreenshotServiceActivity toggle = openToggleActivity();
        assertNotNull(CaptureConsent.grantAndStart(toggle));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG ids=" + java.util.Arrays.toString(AppWidgetManager.getInstance(app).getAppWidgetIds(new android.content.ComponentName(app, ScreenshotCaptureAppWidgetProvider.class))) + " widget=" + widget + " broadcasts=" + shadowOf(app).getBroadcastIntents() + " receivers=" + shadowOf(app).getReceiversForIntent(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)));
        assertEquals(app.getString(R.string.service_started_successfully), status(toggle));
        assertEquals(R.drawable.ic_screenshot_service_on, icon(widgets, widget));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(toggle.isFinishing());

        // The tile shows it running; its tap stops it.
        ScreenshotCaptureTileService tile = Robolectric.buildService(ScreenshotCaptureTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        toggle = openToggleActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(ScreenshotTriggersService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(app.getString(R.string.service_stopped_successfully), status(toggle));
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(R.drawable.ic_screenshot_service_off, icon(widgets, widget));
    }

    private ToggleScreenshotServiceActivity openToggleActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ToggleScreenshotServiceActivity.class.getName(), intent.getComponent().getClassName());
        ToggleScreenshotServiceActivity activity =
                Robolectric.buildActivity(ToggleScreenshotServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String status(ToggleScreenshotServiceActivity activity) {
        return String.valueOf(((TextView) activity.findViewById(R.id.status)).getText());
    }

    private static int icon(ShadowAppWidgetManager widgets, int widget) {
        ImageView icon = widgets.getViewFor(widget).findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}

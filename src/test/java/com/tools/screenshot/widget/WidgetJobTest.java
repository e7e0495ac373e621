package com.tools.screenshot.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.compat.Compatibility;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.CaptureConsent;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.triggers.StartServiceActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget and the quick-settings tile open the toggle activity, which
 * starts the screenshot service when it is off and stops it when it is on; widget and tile then
 * show the new state. Robolectric's AppWidgetManager hosts the widget; {@link CaptureConsent}
 * answers the capture consent. The user is not premium (the billing stand-in), so stopping waits
 * for the native ad request, which fails with no network; the app's error path then stops. A
 * service the system restarts without its intent asks for the grant again (StartServiceActivity).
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
    public void widgetAndTileStartAndStopTheService() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(ScreenshotCaptureAppWidgetProvider.class,
                R.layout.appwidget_capture_screenshot_off);
        assertEquals(R.drawable.ic_screenshot_service_off, icon(widgets.getViewFor(widget)));

        // The widget's click starts the service.
        widgets.getViewFor(widget).findViewById(R.id.icon).performClick();
        ToggleScreenshotServiceActivity toggle = openToggleActivity(widget);
        assertNotNull(CaptureConsent.grantAndStart(toggle));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.service_started_successfully), status(toggle));
        assertEquals(R.drawable.ic_screenshot_service_on, widgetIcon(toggle, widget));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(toggle.isFinishing());

        // The tile shows it running; its tap stops it.
        ScreenshotCaptureTileService tile = Robolectric.buildService(ScreenshotCaptureTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        toggle = openToggleActivity(widget);
        // The ad request fails on the SDK's own threads, then posts its error to the main thread.
        Intent stopped = null;
        for (int i = 0; i < 100 && stopped == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertNotNull("service not stopped", stopped);
        assertEquals(ScreenshotTriggersService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(app.getString(R.string.service_stopped_successfully), status(toggle));
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(R.drawable.ic_screenshot_service_off, widgetIcon(toggle, widget));
    }

    @Test
    public void serviceRestartedWithoutIntentAsksForTheGrantAgain() {
        Intent toggleIntent = new ToggleScreenshotIntentFactory().toggle(app);
        ToggleScreenshotServiceActivity toggle =
                Robolectric.buildActivity(ToggleScreenshotServiceActivity.class, toggleIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(CaptureConsent.grantAndStart(toggle));

        // The process died; the system restarts the sticky service with no intent (and no grant).
        Robolectric.buildService(ScreenshotTriggersService.class).create().get().onStartCommand(null, 0, 1);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(StartServiceActivity.class.getName(), restart.getComponent().getClassName());
        StartServiceActivity activity =
                Robolectric.buildActivity(StartServiceActivity.class, restart).setup().get();
        assertNotNull(CaptureConsent.grantAndStart(activity));
        assertTrue(activity.isFinishing());
    }

    private ToggleScreenshotServiceActivity openToggleActivity(int widget) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ToggleScreenshotServiceActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ToggleScreenshotServiceActivity> controller =
                Robolectric.buildActivity(ToggleScreenshotServiceActivity.class, intent).create();
        // A device has one widget service; Robolectric keeps one AppWidgetManager per context. The
        // app updates the widgets through this screen's, so it is told of the home screen's widget
        // and shows what the home screen would.
        shadowOf(AppWidgetManager.getInstance(controller.get())).bindAppWidgetId(widget,
                new ComponentName(app, ScreenshotCaptureAppWidgetProvider.class));
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String status(ToggleScreenshotServiceActivity activity) {
        return String.valueOf(((TextView) activity.findViewById(R.id.status)).getText());
    }

    private static int widgetIcon(ToggleScreenshotServiceActivity activity, int widget) {
        return icon(shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(widget));
    }

    private static int icon(View widget) {
        assertNotNull("widget not updated", widget);
        ImageView icon = widget.findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}

/*
 * Runs a quick settings tile that mirrors and toggles the screenshot service. A click logs a start
 * or stop event and launches the toggle activity. While the panel is listening, the tile's label
 * and active state are refreshed from three sources: the current isEnabled value,
 * ScreenshotManager listener callbacks, and service events from the event bus. Listener and bus
 * registration are paired between onStartListening and onStopListening.
 */
package com.tools.screenshot.widget;

import ab.utils.ActivityUtils;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.EventBusUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The quick settings tile service, used for users to start and stop screen capturing service in the Android's quick settings.
 */
@TargetApi(Build.VERSION_CODES.N)
public class ScreenshotCaptureTileService extends TileService implements ScreenshotManager.Listener {
    @Inject
    ScreenshotManager screenshotManager;
    @Inject
    ToggleScreenshotIntentFactory intentFactory;

    /**
     * Not injected; it is built in onCreate, so it is null until then.
     */
    private Analytics analytics;

    private void updateTileState(@Nullable Tile tile, boolean isScreenshotServiceStarted) {
        if (tile == null) {
            Timber.e("updateTile is called with null tile");
        } else {
            // The label names the action a click would take, e.g. stop_service while the service
            // runs.
            String stateText = getString(isScreenshotServiceStarted ? R.string.stop_service : R.string.start_service);
            int state = isScreenshotServiceStarted ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE;
            tile.setLabel(stateText);
            tile.setState(state);

            // Label and state changes reach the panel only after updateTile.
            tile.updateTile();
        }
    }

    @Override
    public void onClick() {
        // The state is read before the toggle, so a running service logs a stop event.
        if (screenshotManager.isEnabled()) {
            analytics.logScreenshotServiceStopEvent("tile");
        } else {
            analytics.logScreenshotServiceStartEvent("tile");
        }
        // A service has no activity task, so the new-task flag is needed to start the activity.
        ActivityUtils.startSafely(this, intentFactory.toggle(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must precede onStartListening and onClick, both of which use the injected
        // fields.
        AppComponentFactory.create(this).inject(this);
        this.analytics = AnalyticsFactory.create(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotServiceStateChanged(ScreenshotManager.Event event) {
        switch (event.event) {
            case SERVICE_STOPPED:
            case SERVICE_STARTED:
                boolean started = event.event == ScreenshotManager.Event.Type.SERVICE_STARTED;
                // getQsTile may return null, which updateTileState only logs.
                updateTileState(getQsTile(), started);
                break;

            default:
                // Do nothing.
                break;
        }
    }

    @Override
    public void onStart(boolean isSuccessful) {
        // A failed start leaves the tile as it was.
        if (isSuccessful) {
            updateTileState(getQsTile(), true);
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();

        screenshotManager.setListener(this);
        EventBusUtils.register(this);
        // Syncing here covers changes made while the tile was not listening.
        updateTileState(getQsTile(), screenshotManager.isEnabled());
    }

    @Override
    public void onStop(boolean isSuccessful) {
        if (isSuccessful) {
            updateTileState(getQsTile(), false);
        }
    }

    @Override
    public void onStopListening() {
        EventBusUtils.unregister(this);
        screenshotManager.setListener(null);
        super.onStopListening();
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        analytics.logEvent("shortcut_tile_added");
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        analytics.logEvent("shortcut_tile_removed");
    }
}

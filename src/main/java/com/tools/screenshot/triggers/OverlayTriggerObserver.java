package com.tools.screenshot.triggers;

import ab.utils.OpacityHolder;

import android.support.annotation.NonNull;

import com.mikepenz.materialize.holder.DimenHolder;

/**
 * Observes the overlay trigger: its status, click action, size and opacity.
 */
public interface OverlayTriggerObserver extends TriggerObserver {
    void onOverlayClickActionChanged(@NonNull OnOverlayClickAction newValue);

    void onOverlayTriggerSizeChanged(@NonNull DimenHolder newValue);

    void onOverlaytriggerOpacityChanged(@NonNull OpacityHolder newValue);
}

package com.tools.screenshot.triggers;

import android.support.annotation.NonNull;

/**
 * Observes the shake trigger: its status, force and action.
 */
public interface ShakeTriggerObserver extends TriggerObserver {
    void onShakeForceChanged(@NonNull ShakeForce shakeForce);

    void onShakeActionChanged(@NonNull OnShakeAction action);
}

package com.tools.screenshot.triggers;

/**
 * A view shown in its own window over other apps.
 */
public interface OverlayManager {
    void attach();

    void detach();

    boolean isAttached();

    void destroy();
}

package com.tools.screenshot.settings.ui;

/**
 * Told when a setting needs the app to restart, such as a language or theme change.
 */
public interface AppRestartListener {
    void restartApp();
}

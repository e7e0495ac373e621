package com.tools.screenshot.ui.common;

/**
 * An action run later, for example once a permission is granted.
 */
public interface Function {

    void doIt();
}

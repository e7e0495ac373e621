package com.tools.screenshot.recorder;

/**
 * Told when the magic button is tapped (see {@link MagicButtonOverlay#create}).
 */
interface Callback {

    void onClick();
}

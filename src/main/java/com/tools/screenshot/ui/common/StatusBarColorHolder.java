/*
 * A slide background holder that also supplies a status bar color, resolved against a given
 * context.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;

interface StatusBarColorHolder extends ISlideBackgroundColorHolder {

    @ColorInt
    int colorStatusBar(Context c);
}

package com.tools.screenshot.ui.common;

import android.view.View;

/**
 * Told once, when an ExpansionPanel inflates its child on the first expand.
 */
public interface ExpansionPanelListener {

    void onChildInflated(View child);
}

/*
 * Toggles an ExpansionPanel on click: collapses it when isExpanded is true, otherwise expands it,
 * which inflates the child the first time.
 */
package com.tools.screenshot.ui.common;

import android.view.View;

final class ExpansionPanelToggleListener implements View.OnClickListener {

    private final ExpansionPanel panel;

    ExpansionPanelToggleListener(ExpansionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (panel.isExpanded()) {
            panel.collapse();
        } else {
            panel.expand();
        }
    }
}

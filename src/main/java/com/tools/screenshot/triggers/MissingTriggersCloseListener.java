/*
 * Forwards a click on the close control to the fragment, which removes the missing-triggers
 * message.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class MissingTriggersCloseListener implements View.OnClickListener {

    private final TriggersFragment fragment;

    MissingTriggersCloseListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.removeMissingTriggersMessage();
    }
}

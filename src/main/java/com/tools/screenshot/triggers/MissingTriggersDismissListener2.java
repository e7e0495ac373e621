package com.tools.screenshot.triggers;

import android.view.View;

final class MissingTriggersDismissListener2 implements View.OnClickListener {

    private final TriggersFragment fragment;

    MissingTriggersDismissListener2(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // All work is left to the fragment, and the clicked view is ignored.
        fragment.removeMissingTriggersMessage();
    }
}

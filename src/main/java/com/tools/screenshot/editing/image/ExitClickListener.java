/*
 * Dialog button handler that closes the edit activity by finishing it, without starting a save
 * first.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    ExitClickListener(EditActivity activity) {
        this.activity = activity;
    }

    private final EditActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}

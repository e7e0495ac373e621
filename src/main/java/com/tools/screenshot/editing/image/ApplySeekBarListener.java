/*
 * Dialog button handler that passes its progress listener and seek bar to
 * DrawOverEditImageFragment.applyProgress when clicked, whichever button was pressed.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;
import android.widget.SeekBar;

final class ApplySeekBarListener implements DialogInterface.OnClickListener {
    private final DrawOverEditImageFragment.ProgressListener listener;
    private final SeekBar seekBar;

    ApplySeekBarListener(DrawOverEditImageFragment.ProgressListener listener, SeekBar seekBar) {
        this.listener = listener;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DrawOverEditImageFragment.applyProgress(listener, seekBar);
    }
}

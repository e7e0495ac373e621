/*
 * Shows a warning dialog after the pausable recorder has failed and lets the user either turn
 * pause recording off or close the dialog to try again. onCreate must inject videoSettings before
 * the dialog can call back into onClick. It then cancels the notification with the fixed id and
 * builds a dialog that cannot be cancelled, with this activity as both the positive-button and the
 * dismiss listener. Whichever button is pressed, the dialog closes and onDismiss finishes the
 * activity.
 */
package com.tools.screenshot.recorder.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.common.ThemedActivity;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import javax.inject.Inject;

public class PauseableRecoderErrorHandlerActivity extends ThemedActivity implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    @Inject
    VideoSettings videoSettings;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button is wired to this listener, so which is not checked, and any
        // call turns pause recording off.
        videoSettings.pauseRecording(false);
        Toast.makeText(this, R.string.disabled_pause_rec, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(this).inject(this);

        // Cancelled before the dialog is shown, so the notification does not stay behind while the
        // dialog is up.
        NotificationManagerCompat.from(this).cancel(98108721);

        // With setCancelable(false), back presses and outside taps do not close the dialog. The
        // negative button has a null listener, so it only dismisses and leaves the setting
        // unchanged.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_warning_white_24dp)
                .setTitle(R.string.recorder_failed)
                .setMessage(R.string.pause_able_recorder_has_failed)
                .setPositiveButton(R.string.disable_pause_rec, this)
                .setNegativeButton(R.string.try_once_more, null)
                .setOnDismissListener(this)
                .setCancelable(false)
                .create().show();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Without this, the activity would stay open with nothing on screen once the dialog
        // closes.
        this.finish();
    }

}

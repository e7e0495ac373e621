package com.tools.screenshot.helpers.ui.dialogs;

import ab.dialogs.EditTextDialogBuilder;
import ab.dialogs.TextEnteredListener;

import android.support.v4.app.FragmentActivity;

import com.mikepenz.materialize.holder.StringHolder;
import com.tools.screenshot.R;

/**
 * Asks for one line of text, prefilled with the current value. Non-empty text confirmed with OK
 * goes to the listener.
 */
public class EnterTextDialog {

    public void show(FragmentActivity activity, TextEnteredListener listener, String text) {
        new EditTextDialogBuilder()
                .withTitle(activity.getString(R.string.enter_text))
                .initialText(new StringHolder(text))
                .withTextDialogListener(listener)
                .build(activity)
                .show();
    }
}

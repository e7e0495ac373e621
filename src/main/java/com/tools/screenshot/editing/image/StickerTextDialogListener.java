/*
 * Adds a text sticker from the dialog's input, or shakes the input field when the text is empty.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.tools.screenshot.R;
import ab.utils.CharSequenceUtils;

final class StickerTextDialogListener implements DialogInterface.OnClickListener {

    StickerTextDialogListener(StickersFragment fragment, EditText textInput) {
        this.fragment = fragment;
        this.textInput = textInput;
    }

    private final StickersFragment fragment;
    private final EditText textInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = this.textInput.getText().toString();
        // Empty text adds no sticker; the shake is the only feedback.
        if (CharSequenceUtils.isEmpty(text)) {
            this.textInput.startAnimation(AnimationUtils.loadAnimation(this.textInput.getContext(), R.anim.shake));
        } else {
            StickersFragment.StickerController stickerController = this.fragment.stickerController;
            // The color comes from the saved color preference rather than from the sticker
            // controller, and bold follows the toggle's current state.
            int color = this.fragment.colorPrefs.getSavedColor();
            stickerController.addTextSticker(text, color, this.fragment.bold.isChecked());
            this.fragment.analytics.logEvent("sticker.added");
        }

    }
}

package app.doodle.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

import javax.inject.Inject;

/**
 * Puts text on, and clears, the system clipboard.
 */
public class ClipboardService {

    private final ClipboardManager clipboardManager;

    @Inject
    public ClipboardService(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public void copyText(CharSequence label, CharSequence text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Before API 28 there is no clear call, so the clip is replaced by an empty one.
     */
    public void clear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip();
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}

package ab.dialogs;

/**
 * Receives the text a dialog's user confirmed.
 */
public interface TextEnteredListener {
    void onTextEntered(String text);
}

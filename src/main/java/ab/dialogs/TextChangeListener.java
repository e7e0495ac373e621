package ab.dialogs;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;

/**
 * Told of each edit in a dialog's input, with the layout that shows its error.
 */
public interface TextChangeListener {
    void afterTextChanged(TextInputLayout layout, Editable editable);
}

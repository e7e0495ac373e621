/*
 * Builds an AlertDialog.Builder whose only content is one checkbox with the configured label. The
 * caller adds buttons, then reads isChecked after the dialog is used.
 */
package ab.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

public class CheckBoxDialogBuilder {

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    private CheckBox checkBox;

    /**
     * The checkbox is blank unless withCheckBoxText is called before build.
     */
    private String text = "";

    //--------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------

    public AlertDialog.Builder build(Context context) {
       View view = View.inflate(context, R.layout.dialog_check_box, null);
       // Only build assigns checkBox, so isChecked needs a prior build; building again points it
       // at the newest dialog's box.
       checkBox = (CheckBox) view.findViewById(R.id.checkbox);
       checkBox.setText(text);
        return new AlertDialog.Builder(context)
                .setView(view);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CheckBoxDialogBuilder withCheckBoxText(String text) {
        this.text = text;
        return this;
    }
}

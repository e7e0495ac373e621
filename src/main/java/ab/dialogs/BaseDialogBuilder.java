/*
 * Holds an optional title shared by the dialog builders. createBuilder turns the StringHolder into
 * text against the given context only when the dialog is built.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.mikepenz.materialize.holder.StringHolder;

abstract class BaseDialogBuilder {

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    @Nullable
    StringHolder title;

    //--------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------

    AlertDialog.Builder createBuilder(Context context) {
        // A null title leaves the dialog without a title.
        return new AlertDialog.Builder(context)
                .setTitle(title != null ? title.getText(context) : null);
    }
}

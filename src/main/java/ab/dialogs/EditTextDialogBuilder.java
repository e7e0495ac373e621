/*
 * The plain-EditText form of the edit dialog. It inflates dialog_edit_text and uses its edit_text
 * view; the fluent setters fill the inherited fields.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialize.holder.StringHolder;

public class EditTextDialogBuilder
        extends EditDialogBuilder {

	//--------------------------------------------------------------------------
	// EditDialogBuilder
	//--------------------------------------------------------------------------

	@Override
	@NonNull
	final EditText findEditText(@NonNull View view) {
		return (EditText) view.findViewById(R.id.edit_text);
	}

	@Override
	@NonNull
	final View createView(Context context) {
		return View.inflate(context, R.layout.dialog_edit_text, null);
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

    public AlertDialog build(Context context) {
       // Each build inflates a new view and resolves the title, hint and initial text against this
       // context.
       return createBuilder(context).create();
    }

	public EditTextDialogBuilder initialText(StringHolder initialText) {
		this.initialText = initialText;
		return this;
	}

	public EditTextDialogBuilder withHint(StringHolder hint) {
		this.hint = hint;
		return this;
	}

	public EditTextDialogBuilder withTextDialogListener(TextEnteredListener listener) {
		this.listener = listener;
		return this;
	}

    public EditTextDialogBuilder withTitle(String title) {
        // Takes a plain string and wraps it, unlike TextInputDialogBuilder, which takes a
        // StringHolder.
        this.title = new StringHolder(title);
        return this;
    }
}

/*
 * Handles the OK button by reading the EditText at click time and passing the text to the builder.
 * The builder then decides whether its listener hears it: empty text is dropped, and
 * TextInputDialogBuilder also drops text while an error shows.
 */
package ab.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

final class PositiveClickListener implements DialogInterface.OnClickListener {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	private final EditDialogBuilder builder;

	private final EditText editText;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------

	PositiveClickListener(EditDialogBuilder builder, EditText editText) {
		this.builder = builder;
		this.editText = editText;
	}

	//--------------------------------------------------------------------------
	// DialogInterface.OnClickListener
	//--------------------------------------------------------------------------

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is ignored because this listener is set only on the positive button.
		builder.deliverText(editText.getText().toString());
	}
}

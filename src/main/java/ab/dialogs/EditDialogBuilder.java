/*
 * Base for dialogs with one text field. Subclasses supply the view and find its EditText. The
 * final createBuilder applies the title, hint and initial text, then adds OK and Cancel buttons.
 * OK goes through PositiveClickListener to deliverText, which subclasses can narrow further.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialize.holder.StringHolder;

abstract class EditDialogBuilder
		extends BaseDialogBuilder {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	@Nullable
	StringHolder hint;

	@Nullable
	StringHolder initialText;

	@Nullable
    TextEnteredListener listener;

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	@Override
	final AlertDialog.Builder createBuilder(Context context) {
		AlertDialog.Builder builder = super.createBuilder(context);
		// createView must run before findEditText; TextInputDialogBuilder stores its layout in
		// createView, and its text watcher and deliverText read that field.
		final View view = createView(context);
		EditText editText = findEditText(view);
		editText.setHint(hint != null ? hint.getText(context) : null);
		editText.setText(initialText != null ? initialText.getText(context) : null);
		// Cancel has no listener, so it only dismisses the dialog.
		return builder.setView(view)
				.setPositiveButton(android.R.string.ok, new PositiveClickListener(this, editText))
				.setNegativeButton(android.R.string.cancel, null);
	}

	@NonNull
	abstract EditText findEditText(@NonNull View view);

	@NonNull
	abstract View createView(Context context);

	void deliverText(String text) {
		// TextUtils.isEmpty rejects only zero-length text, so whitespace-only input is still
		// delivered.
		if (!TextUtils.isEmpty(text) && listener != null) {
			listener.onTextEntered(text);
		}
	}
}

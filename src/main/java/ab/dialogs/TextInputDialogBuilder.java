/*
 * A form of the edit dialog built on a TextInputLayout. createView inflates the layout and keeps
 * it. findEditText attaches a watcher that passes each change, with the layout, to
 * textChangeListener, which can set an error there. deliverText holds text back while an error is
 * set.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialize.holder.StringHolder;

public class TextInputDialogBuilder
	extends EditDialogBuilder {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	private TextInputLayout inputLayout;

	@Nullable
	private TextChangeListener textChangeListener;

	//--------------------------------------------------------------------------
	// EditDialogBuilder
	//--------------------------------------------------------------------------

	@Override
	@NonNull
	final EditText findEditText(@NonNull View view) {
		EditText editText = (EditText) view.findViewById(R.id.edit_text);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The field is read on each change, so withTextChangeListener also takes effect on
				// a dialog that is already built.
				if (textChangeListener != null) {
					// The layout is passed so the listener can call setError; any non-null error
					// then stops OK from delivering the text.
					textChangeListener.afterTextChanged(inputLayout, s);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});
		return editText;
	}

	@Override
	final void deliverText(String text) {
		// The OK button still dismisses the dialog; while an error is shown, the text just does
		// not reach the listener.
		if (inputLayout.getError() == null) {
			super.deliverText(text);
		}
	}

	@Override
	@NonNull
	final View createView(Context context) {
		inputLayout = (TextInputLayout) View.inflate(context, R.layout.text_input_edit_text_dialog, null);
		return inputLayout;
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	public AlertDialog build(Context context) {
		// Same as calling createBuilder, since that method is final.
		return super.createBuilder(context).create();
	}

	public TextInputDialogBuilder initialText(StringHolder initialText) {
		this.initialText = initialText;
		return this;
	}

	public TextInputDialogBuilder withHint(StringHolder hint) {
		this.hint = hint;
		return this;
	}

	public TextInputDialogBuilder withTextChangeListener(TextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
		return this;
	}

	public TextInputDialogBuilder withTextEnteredListener(TextEnteredListener listener) {
		this.listener = listener;
		return this;
	}

	public TextInputDialogBuilder withTitle(StringHolder title) {
		this.title = title;
		return this;
	}
}

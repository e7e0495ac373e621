/*
 * Decides whether the share prompt is due from a TimePreference: it is due once the stored time is
 * in the past. The preference is package-private so ShareDialogBuilder's handlers can postpone the
 * next prompt.
 */
package ab.dialogs;

import ab.preferences.TimePreference;

public class ShareViewPresenter {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

    final TimePreference preference;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------

	public ShareViewPresenter(TimePreference preference) {
		this.preference = preference;
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	public boolean show() {
		return preference.isInPast();
	}
}

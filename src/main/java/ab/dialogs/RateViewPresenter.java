/*
 * Decides when the rating prompt appears, using a TimePreference. A prompt is due once the stored
 * time is in the past. Each outcome pushes that time by its own amount: a year after rating, 30
 * days after feedback, 15 days after a dismissal with no action.
 */
package ab.dialogs;

import ab.preferences.TimePreference;

import java.util.concurrent.TimeUnit;

public class RateViewPresenter {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	private final TimePreference preference;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------

	public RateViewPresenter(TimePreference preference) {
		this.preference = preference;
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	public void onFeedback() {
		preference.add(30L, TimeUnit.DAYS);
	}

	public void onNoUserInteration() {
		preference.add(15L, TimeUnit.DAYS);
	}

	public void onRate() {
		preference.add(365L, TimeUnit.DAYS);
	}

	public boolean show() {
		return preference.isInPast();
	}
}

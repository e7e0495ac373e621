/*
 * Builds a rating prompt, but only when the presenter says one is due. The rate button opens the
 * app's web page; the feedback button opens an email with a subject built from string resources
 * and the version. Each button records the choice in a flag, tells the presenter so it pushes the
 * next prompt later, and notifies the optional listener. If the dialog is dismissed with neither
 * flag set, the presenter hears of no interaction instead.
 */
package ab.dialogs;

import ab.utils.PackageUtils;
import ab.utils.intents.IntentFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import timber.log.Timber;

public final class RateDialogBuilder {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	private String emailId;

	private boolean feedbackSent;

	private int iconRes = 0;

	private final IntentFactory intentFactory;

	private Listener listener;

	private final RateViewPresenter presenter;

	/**
	 * Set by the rate click and read on dismiss; it is never cleared, so it applies to every
	 * dialog this builder makes.
	 */
	private boolean rated;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------

	public RateDialogBuilder(RateViewPresenter presenter, IntentFactory intentFactory) {
		this.presenter = presenter;
		this.intentFactory = intentFactory;
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	@Nullable
	public final AlertDialog build(Context context) {
		AlertDialog dialog = null;
		// Returns null when no prompt is due, so callers must check before showing.
		if (presenter.show()) {
			View view = View.inflate(context, R.layout.dialog_rate, null);
			((ImageView) view.findViewById(R.id.icon)).setImageResource(iconRes);
			TextView titleView = (TextView) view.findViewById(R.id.version);
			String version = PackageUtils.getVersion(context);
			titleView.setText(version);
			view.findViewById(R.id.rate_5_stars).setOnClickListener(new RateClickListener());
			view.findViewById(R.id.send_feedback).setOnClickListener(new FeedbackClickListener(version));

			dialog = new AlertDialog.Builder(context)
					.setView(view)
					.setOnDismissListener(new NoInteractionDismissListener())
					.create();
		}
		return dialog;
	}

	public final RateDialogBuilder withEmailId(String emailId) {
		this.emailId = emailId;
		return this;
	}

	public final RateDialogBuilder withIcon(int iconResId) {
		this.iconRes = iconResId;
		return this;
	}

	public final RateDialogBuilder withListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	//--------------------------------------------------------------------------
	// Other classes
	//--------------------------------------------------------------------------

	private final class FeedbackClickListener implements View.OnClickListener {

		private final String version;

		FeedbackClickListener(String version) {
			this.version = version;
		}

		@Override
		public final void onClick(View view) {
			feedbackSent = true;
			Context context = view.getContext();
			// Yields "<send_feedback>: <app_name> (<version>)", using the version shown in the
			// dialog.
			String subject = String.format(Locale.getDefault(),
					"%s: %s (%s)",
					context.getString(R.string.send_feedback),
					context.getString(R.string.app_name),
					version);
			// A failed launch, for example with no email app, is only logged; the presenter and
			// listener are still told, so the next prompt is postponed either way.
			try {
				context.startActivity(intentFactory.sendEmail(emailId, subject, ""));
			} catch (Exception e) {
				Timber.e(e);
			}
			presenter.onFeedback();
			if (listener != null) {
				listener.onSendFeedback();
			}
		}
	}

	private final class NoInteractionDismissListener implements DialogInterface.OnDismissListener {

		@Override
		public final void onDismiss(DialogInterface dialog) {
			// Runs on every dismissal; the flags keep a rate or feedback click from also adding
			// the no-interaction delay.
			if (!rated && !feedbackSent) {
				presenter.onNoUserInteration();
			}
		}
	}

	private final class RateClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			rated = true;
			Context context = view.getContext();
			try {
				// Uses the running app's own package name.
				context.startActivity(intentFactory.openAndroidAppWebPage(context.getPackageName()));
			} catch (Exception e) {
				Timber.e(e);
			}
			presenter.onRate();
			if (listener != null) {
				listener.onRate();
			}
		}
	}

    public interface Listener {
        void onRate();

        void onSendFeedback();
    }
}

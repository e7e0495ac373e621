/*
 * Shows a share prompt with the icon, the version, a share button and an optional invite button.
 * showWhenItsTime shows it only when the presenter's time has passed. The click and dismiss
 * handlers postpone the next prompt by calling the presenter's preference directly: 45 days after
 * invite, 30 after a share with a message, and 15 after dismissing without either. The shared flag
 * lets the dismiss handler tell those cases apart.
 */
package ab.dialogs;

import ab.utils.PackageUtils;
import ab.utils.intents.IntentFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class ShareDialogBuilder {

	//--------------------------------------------------------------------------
	// Fields
	//--------------------------------------------------------------------------

	@DrawableRes
	private int iconRes;

	/**
	 * Defaults to false, which hides the invite button.
	 */
	private boolean inviteEnabled;

	@Nullable
	private Listener listener;

	/**
	 * Sharing starts an activity only when this is non-empty.
	 */
	private String message;

	private final IntentFactory intentFactory;

	private final ShareViewPresenter presenter;

	/**
	 * Never reset, so it covers every dialog this builder shows.
	 */
	private boolean shared = false;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------

	public ShareDialogBuilder(ShareViewPresenter presenter, IntentFactory intentFactory) {
		this.presenter = presenter;
		this.intentFactory = intentFactory;
	}

	//--------------------------------------------------------------------------
	// Methods
	//--------------------------------------------------------------------------

	public void show(Context context) {
		View view = View.inflate(context, R.layout.dialog_share, null);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(iconRes);
		((TextView) view.findViewById(R.id.version)).setText(PackageUtils.getVersion(context));
		Button invite = (Button) view.findViewById(R.id.invite);
		if (inviteEnabled) {
			invite.setOnClickListener(new InviteClickListener());
		} else {
			invite.setVisibility(View.GONE);
		}
		view.findViewById(R.id.share).setOnClickListener(new ShareClickListener());
		// Shown right away, unlike RateDialogBuilder, which returns the dialog.
		new AlertDialog.Builder(context)
				.setView(view)
				.setOnDismissListener(new DismissListener())
				.create()
				.show();
		ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
		// The layout may have no scroll view, so the lookup can be null.
		if (scrollView != null) {
			// Scroll to the bottom after a short delay
			scrollView.postDelayed(new ScrollRunnable(scrollView), 400L);
		}
	}

	public void showWhenItsTime(Context context) {
		if (presenter.show()) {
			show(context);
		}
	}

	public ShareDialogBuilder withIcon(@DrawableRes int iconResId) {
		this.iconRes = iconResId;
		return this;
	}

	public ShareDialogBuilder withInvite(boolean inviteEnabled) {
		this.inviteEnabled = inviteEnabled;
		return this;
	}

	public ShareDialogBuilder withListener(@NonNull Listener listener) {
		this.listener = listener;
		return this;
	}

	public ShareDialogBuilder withMessageToShare(String message) {
		this.message = message;
		return this;
	}

	//--------------------------------------------------------------------------
	// Other classes
	//--------------------------------------------------------------------------

	private final class DismissListener implements DialogInterface.OnDismissListener {

		@Override
		public final void onDismiss(DialogInterface dialog) {
			if (!shared) {
				// Also reached after a share click with an empty message, since that click does
				// not set shared: the dismissal then adds 15 days.
				presenter.preference.add(15L, TimeUnit.DAYS);
			}
		}
	}

	private final class InviteClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			shared = true;
			// No activity is started here; the listener does the inviting.
			presenter.preference.add(45L, TimeUnit.DAYS);
			if (listener != null) {
				listener.onInvite();
			}
		}
	}

	private final class ShareClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			if (!TextUtils.isEmpty(message)) {
				shared = true;
				presenter.preference.add(30L, TimeUnit.DAYS);
				v.getContext().startActivity(intentFactory.shareText(message));
			}
			// Called even when there was no message and nothing was shared.
			if (listener != null) {
				listener.onShare();
			}
		}
	}

	private final class ScrollRunnable implements Runnable {

		private final ScrollView scrollView;

		ScrollRunnable(ScrollView scrollView) {
			this.scrollView = scrollView;
		}

		@Override
		public final void run() {
			scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	}

    public interface Listener {

        void onInvite();

        void onShare();
    }
}

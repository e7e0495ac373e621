/*
 * Swaps the action bar's up indicator for a close indicator while the fragment exists, then
 * restores the earlier up state when the fragment is destroyed.
 */
package ab.utils.ui.fragments;

import ab.utils.ActionBarUtils;
import ab.utils.ActivityUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public abstract class CloseableFragment extends Fragment {
	/**
	 * Records whether the up button was already shown; onDestroy uses it to undo what onCreate
	 * changed.
	 */
	private boolean homeAsUpWasEnabled = false;

	@Nullable
	protected abstract Drawable getCurrentIndicator();

	@Nullable
	protected abstract Drawable getCloseIndicator();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be an AppCompatActivity, or this cast throws.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		homeAsUpWasEnabled = ActionBarUtils.isHomeAsUpEnabled(actionBar);

		if (actionBar != null) {
			if (!homeAsUpWasEnabled)
				actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(getCloseIndicator());
		}
	}

	@Override
	public void onDestroy() {
		ActionBar actionBar = ActivityUtils.getActionBar(getActivity());
		if (actionBar != null) {
			if (homeAsUpWasEnabled) {
				actionBar.setHomeAsUpIndicator(getCurrentIndicator());
			} else {
				actionBar.setDisplayHomeAsUpEnabled(false);
				actionBar.setHomeAsUpIndicator(null);
			}
		}
		super.onDestroy();
	}
}

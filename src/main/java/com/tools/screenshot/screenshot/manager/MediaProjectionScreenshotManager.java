/*
 * Starts the screenshot trigger service only after the user grants screen capture through the
 * system consent screen. start() opens that screen from the activity, or from the fragment if no
 * activity is set. handleActivityResult catches the answer, keeps the granted code and data, and
 * then runs the base start. The base start reads them back through the getServiceIntent override
 * and passes them to the service.
 */
package com.tools.screenshot.screenshot.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.tools.screenshot.triggers.ScreenshotTriggersService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshotManager extends BaseScreenshotManager {

	/**
	 * Marks the consent request so handleActivityResult can tell its answer apart from other
	 * results sent to the same activity or fragment.
	 */
	private final static int REQUEST_CODE = 21231;

	/**
	 * Null until a RESULT_OK answer arrives; getServiceIntent passes whatever is stored, even
	 * before any consent.
	 */
	@Nullable
	private Intent resultData;
	private int resultCode;

	MediaProjectionScreenshotManager(Context context, SharedPreferences preferences) {
		super(context, preferences);
	}

	/**
	 * When no activity is set, the request goes through the fragment, so the answer comes back to
	 * the fragment's onActivityResult. With neither set, IllegalStateException is thrown.
	 */
	@Override
	public void start() {
		Activity activity = null;

		if (activityRef != null) {
			activity = activityRef.get();
		}

		if (activity == null) {
			Fragment fragment = null;

			if (fragmentRef != null) {
				fragment = fragmentRef.get();
			}

			if (fragment != null) {
				activity = fragment.getActivity();
				fragment.startActivityForResult(createCaptureIntent(activity), REQUEST_CODE);
			} else {
				throw new IllegalStateException("must provide activity or fragment");
			}
		} else {
			activity.startActivityForResult(createCaptureIntent(activity), REQUEST_CODE);
		}
	}

	@Override
	public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		boolean resultHandled = true;
		boolean serviceStart = false;

		// An unknown request code returns false and changes nothing. For REQUEST_CODE, any answer
		// other than RESULT_OK (for example RESULT_CANCELED) still counts as handled, but it is
		// reported as a failed start.
		switch (requestCode) {
			case REQUEST_CODE:
				switch (resultCode) {
					case Activity.RESULT_OK:
						this.resultCode = resultCode;
						this.resultData = data;
						serviceStart = true;
						break;
					default:
						break;
				}
				break;
			default:
				resultHandled = false;
				break;
		}

		if (resultHandled) {
			// super.start() reports the successful start itself; only a refusal is reported here.
			if (serviceStart) {
				super.start();
			} else {
				onServiceStart(false);
			}
		}

		return resultHandled;
	}

	@Override
	protected Intent getServiceIntent( Context context) {
		// Hands the stored consent answer to the service; without an earlier RESULT_OK these are
		// null data and code 0.
		return ScreenshotTriggersService.intentStartProjection(context, resultData, resultCode);
	}

	/**
	 * Builds the system intent that shows the screen-capture consent dialog.
	 */
	private static Intent createCaptureIntent(Context context) {
		final MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		assert projectionManager != null;
		return projectionManager.createScreenCaptureIntent();
	}

}

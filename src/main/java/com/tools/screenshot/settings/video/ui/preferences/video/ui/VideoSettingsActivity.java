package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * A {@link BackNavigableActivity} for displaying {@link VideoOptionsSettingsFragment}, or
 * {@link StopSettingsFragment} when started with ACTION_STOP_SETTINGS.
 *
 */
@RuntimePermissions
public class VideoSettingsActivity extends BackNavigableActivity implements VideoOptionsSettingsFragment.PermissionGrantedHandler {
  static final String ACTION_STOP_SETTINGS = "com.tools.screenshot.action.STOP_SETTINGS";


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_appbar_fragment);

    String title = String.format(Locale.getDefault(), "%s %s", getString(R.string.video), getString(R.string.settings));
    setTitle(title);

    // After recreation the fragment manager restores the fragment, so a new one is added only on
    // first creation.
    // The stop options link of settings_video opens this activity with ACTION_STOP_SETTINGS.
    if (savedInstanceState == null) {
      Fragment fragment = ACTION_STOP_SETTINGS.equals(getIntent().getAction())
          ? new StopSettingsFragment() : new VideoOptionsSettingsFragment();
      getFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public void whenRecordAudioPermissionGranted(final Function function) {
    RecordAudioPermissionHelper.requestRecordAudio(this, function);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded to the helper, which acts only on its own request code 7.
    RecordAudioPermissionHelper.handlePermissionResult(requestCode, grantResults);
  }

  /**
   * Reached only while the permission is held: directly when already granted, or from the pending
   * request after a grant.
   */
  @NeedsPermission("android.permission.RECORD_AUDIO")
  static void runWithRecordAudioPermission(Function function) {
    function.doIt();
  }

}

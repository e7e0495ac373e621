package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * A {@link BackNavigableActivity} for displaying {@link VideoOptionsSettingsFragment}.
 *
 */
@RuntimePermissions
public class VideoSettingsActivity extends BackNavigableActivity implements VideoOptionsSettingsFragment.PermissionGrantedHandler {


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_appbar_fragment);

    String title = String.format(Locale.getDefault(), "%s %s", getString(R.string.video), getString(R.string.settings));
    setTitle(title);

    // After recreation the fragment manager restores the fragment, so a new one is added only on
    // first creation.
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().replace(R.id.fragment, new VideoOptionsSettingsFragment()).commit();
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

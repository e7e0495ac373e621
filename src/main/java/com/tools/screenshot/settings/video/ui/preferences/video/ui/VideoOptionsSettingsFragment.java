/*
 * Preference screen for video recording options that leaves setup and click or change handling to
 * a presenter and carries out the view actions that presenter asks for. onCreate builds the
 * presenter, injects its SharedPreferences, then lets it load and wire the preferences; onDestroy
 * unregisters the shared-preference listener the presenter registered. Choosing a save folder goes
 * out to a file picker with request code 1 and comes back in onActivityResult, while enabling
 * audio goes through the hosting activity.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.ui.common.Function;

import java.io.File;

import timber.log.Timber;

/**
 * A {@link PreferenceFragment} that provides options for
 * how a video is to be taken.
 *
 */
public class VideoOptionsSettingsFragment extends PreferenceFragment implements VideoOptionsView {

  private VideoOptionsSettingsPresenter presenter;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter = new VideoOptionsSettingsPresenter(this, AnalyticsFactory.create(getActivity()));
    // Injection must come before configurePreferences, which reads the injected preferences to set
    // the record-audio checkbox.
    AppComponentFactory.create(getActivity()).inject(presenter);
    presenter.configurePreferences(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1 matches the picker started in chooseDirectory; a cancelled pick leaves the saved
    // location unchanged.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      VideoSaveLocationPreference locationPreference = (VideoSaveLocationPreference) findPreference(getString(R.string.pref_save_location));
      String path = data.getData().getPath();
      File file = new File(path);
      // mkdirs also returns false when the folder already exists, so a failure is only logged and
      // the path is saved anyway.
      if (!file.mkdirs()) {
        Timber.d("mkdirs failed for file=%s", file);
      }
      locationPreference.setSaveLocation(path);
      presenter.analytics.logSettingChanged("video_save_location", path);
    }
  }

  @Override
  public Preference findPreference(@StringRes int keyResourceId) {
    return findPreference(getString(keyResourceId));
  }

  @Override
  public void chooseDirectory(@NonNull File saveLocation) {
    Intent intent = new Intent(getActivity(), CustomFragmentFilePickerActivity.class);
    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
    intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", true);
    // directory selection mode
    intent.putExtra("nononsense.intent.MODE", 1);
    // The picker opens at the parent of the current location, e.g. /sdcard/Movies for
    // /sdcard/Movies/Clips.
    intent.putExtra("nononsense.intent.START_PATH", saveLocation.getParent());
    startActivityForResult(intent, 1);
  }

  @Override
  public void enableRecordAudioWithPermissionCheck() {
    // The cast fails unless the hosting activity implements PermissionGrantedHandler.
    PermissionGrantedHandler handler = (PermissionGrantedHandler) getActivity();
    handler.whenRecordAudioPermissionGranted(new EnableRecordAudioFunction(this));
  }

  @Override
  public void onDestroy() {
    getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(presenter.preferenceChangeListener);
    super.onDestroy();
  }

  interface PermissionGrantedHandler {
    void whenRecordAudioPermissionGranted(Function function);
  }
}

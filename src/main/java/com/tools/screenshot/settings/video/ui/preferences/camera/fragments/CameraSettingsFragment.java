/*
 * Preference screen for the camera overlay. onCreate loads settings_camera, builds a
 * CameraSettingsFragmentPresenter with analytics, has Dagger inject it, and attaches change
 * listeners for facing, opacity and size. The presenter keeps only a weak reference to this
 * fragment. The presenter is not stored in a field here; the listeners keep it reachable. Its
 * posted updaters call the update methods below, which forward each value to the host activity.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import ab.utils.FragmentUtils;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.IntRange;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;

public class CameraSettingsFragment extends PreferenceFragment implements GestureTouchListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics analytics = AnalyticsFactory.create(getActivity());
        CameraSettingsFragmentPresenter presenter = new CameraSettingsFragmentPresenter(this, analytics);
        AppComponentFactory.create(getActivity()).inject(presenter);

        addPreferencesFromResource(R.xml.settings_camera);

        Preference facingPreference = findPreference("pref_camera_facing");
        facingPreference.setOnPreferenceChangeListener(new CameraFacingListener(presenter));

        Preference opacityPreference = findPreference("pref_camera_opacity");
        // Opacity has no listener class of its own; the presenter method serves directly as the
        // listener.
        opacityPreference.setOnPreferenceChangeListener(presenter::onOpacityChanged);

        Preference sizePreference = findPreference("pref_camera_size");
        sizePreference.setOnPreferenceChangeListener(new CameraSizeListener(presenter));
    }

    @Override
    public void updateCameraFacing(int facing) {
        // Skipped when the fragment is detached. The cast requires the host to be a
        // CameraSettingsActivity.
        if (FragmentUtils.isAttached(this)) {
            ((CameraSettingsActivity) getActivity()).updateCameraFacing(facing);
        }
    }

    @Override
    public void updateCameraOpacity(@IntRange(from = 0, to = 100) int opacityPercentage) {
        if (FragmentUtils.isAttached(this)) {
            ((CameraSettingsActivity) getActivity()).updateCameraOpacity(opacityPercentage);
        }
    }

    @Override
    public void updateCameraSize(int size) {
        if (FragmentUtils.isAttached(this)) {
            ((CameraSettingsActivity) getActivity()).updateCameraSize(size);
        }
    }
}

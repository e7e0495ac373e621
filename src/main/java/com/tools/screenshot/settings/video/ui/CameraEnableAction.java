/*
 * Action run once camera permission has been granted: if the settings fragment is still attached,
 * it finds the camera preference by its string key and ticks it.
 */
package com.tools.screenshot.settings.video.ui;

import ab.utils.FragmentUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.ui.common.Function;

final class CameraEnableAction implements Function {

    private final VideoSettingsFragment fragment;

    CameraEnableAction(VideoSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doIt() {
        // The fragment may have been detached while the permission dialog was showing, and
        // getString on a detached fragment throws, so the check comes first.
        if (FragmentUtils.isAttached(fragment)) {
            CameraPreference preference = (CameraPreference) fragment.findPreference(
                    fragment
                            .getString(R.string.pref_show_camera));
            preference.setChecked(true);
        }
    }
}

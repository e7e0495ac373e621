/*
 * Hosts the camera preferences and a live camera preview. On creation it sets up the toolbar, has
 * Dagger fill the presenter's CameraViewWrapper, shows CameraSettingsFragment on a fresh start,
 * and wraps the layout's CameraView. The fragment calls the update methods, which forward facing,
 * opacity and size to the wrapper so the preview reflects each change. The preview is started in
 * onResume and stopped in onPause.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragment;
import com.tools.screenshot.ui.common.ThemedActivity;

public class CameraSettingsActivity extends ThemedActivity implements CameraSettingsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created during field initialisation with this activity as its view; its wrapper stays null
     * until the injection in onCreate.
     */
    private final CameraSettingsActivityPresenter presenter = new CameraSettingsActivityPresenter(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSettings() {
        Fragment fragment = new CameraSettingsFragment();
        getFragmentManager().beginTransaction()
                            .replace(R.id.fragment, fragment)
                            .commit();
    }

    public void updateCameraFacing(int facing) {
        presenter.cameraViewWrapper.applyFacing(facing);
    }

    /**
     * Receives the 0 to 100 percentage that CameraSettingsFragment passes on.
     */
    public void updateCameraOpacity(int opacity) {
        presenter.cameraViewWrapper.applyAlpha(opacity);
    }

    public void updateCameraSize(int size) {
        presenter.cameraViewWrapper.applySize(size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("");

        // Must come before any use of presenter.cameraViewWrapper below, since this injection is
        // what fills that field.
        AppComponentFactory.create(this)
                           .inject(presenter);

        if (savedInstanceState == null) {
            presenter.activityRef.get().showSettings();
        }

        // The wrapper is given the view before apply is called on it.
        presenter.cameraViewWrapper.wrap((CameraView) findViewById(R.id.camera));
        presenter.cameraViewWrapper.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.cameraViewWrapper.start();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, mirroring the start after super.onResume.
        presenter.cameraViewWrapper.stop();

        super.onPause();
    }
}

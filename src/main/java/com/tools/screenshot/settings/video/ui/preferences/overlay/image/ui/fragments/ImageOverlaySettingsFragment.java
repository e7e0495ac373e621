/*
 * Hosts the image-overlay preference screen and applies each setting to the ImageView owned by
 * ImageOverlaySettingsActivity, calling onImageViewChanged after every change. onCreate builds the
 * presenter, injects both objects, and lets the presenter inflate the preferences and attach
 * listeners. Those listeners call back into the update methods here through the presenter's weak
 * view reference. Picking an image starts a picker activity with request code 23. The picked image
 * is read on a background task, and a continuation then updates the preference and the preview on
 * the UI thread.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.FragmentUtils;
import ab.utils.ToastUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Dimension;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import javax.inject.Inject;

/**
 * UI wrapper around ImageOverlaySettingsFragmentPresenter
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ImageOverlaySettingsFragment extends PreferenceFragment implements ImageOverlaySettingsFragmentView {
    /**
     * Filled by injection in onCreate and applied to the activity's ImageView by the no-argument
     * updateImage.
     */
    @Inject
    ImageSettings imageSettings;

    private ImageOverlaySettingsFragmentPresenter presenter;

    /**
     * Returns null once the activity is gone, finishing or destroyed, so callers must handle a
     * null context. Activity.isDestroyed needs API 17, which matches the class's target API.
     */
    @Nullable
    @Override
    public Context context() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return null;
        }

        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Goes through the presenter's view reference, which points back at this fragment, so the
        // preview is filled once the hosting activity exists.
        presenter.viewReference.get().updateImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive after the fragment is detached are dropped, because the handling
        // below needs getActivity().
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        boolean handled = handleActivityResult(presenter, requestCode, resultCode, data);
        if (!handled) {
            // Only request codes this fragment does not handle reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean handleActivityResult(ImageOverlaySettingsFragmentPresenter presenter, int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return false;
        }

        // 23 is the request code used by pickImage()
        if (requestCode == 23) {
            // A cancelled picker and an OK result without data both count as not picked.
            boolean pick = resultCode == Activity.RESULT_OK && data != null;

            if (pick) {
                PickedImageReader pickedImageReader = new PickedImageReader(presenter, data);
                ImagePickContinuation imagePickContinuation = new ImagePickContinuation(presenter);

                // Reading the picked image runs off the main thread. The continuation runs on the
                // UI thread because it touches views and preferences.
                Task.callInBackground(pickedImageReader)
                    .continueWith(imagePickContinuation, Task.UI_THREAD_EXECUTOR);
            } else {
                presenter.viewReference.get().showImageNotPickedMessage();
            }

            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before injection fills its fields. Injection must finish before
        // addPreferences attaches listeners that rely on intentFactory.
        presenter = new ImageOverlaySettingsFragmentPresenter(this, AnalyticsFactory.create(getActivity()));

        AppComponent appComponent = AppComponentFactory.create(getActivity());
        appComponent.inject(this);
        appComponent.inject(presenter);

        presenter.addPreferences(this);
    }

    @Override
    public void pickImage() {
        Intent intent = presenter.intentFactory.pickImageFromDocuments();
        // A null intent means no activity can handle the pick, so the user gets a toast instead.
        if (intent != null) {
            startActivityForResult(intent, 23);
        } else {
            ToastUtils.showShort(getActivity(), R.string.no_suitable_app_found);
        }
    }

    @Override
    public void showCouldNotReadImageMessage() {
        // This can be reached from the background read's continuation, so the attach check guards
        // the getActivity() call below.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        ToastUtils.showShort(getActivity().getApplicationContext(), R.string.image_read_error);
    }

    @Override
    public void showImageNotPickedMessage() {
        ToastUtils.showShort(getActivity().getApplicationContext(), R.string.image_was_not_selected);
    }

    @Override
    public void updateImage() {
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();
        imageSettings.apply(activity.getImageView(), true);
        activity.onImageViewChanged();
    }

    @Override
    public void updateImage(@NonNull String path) {
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();
        // Glide loads the file at path into the preview asynchronously, tied to this fragment's
        // lifecycle.
        Glide.with(this).load(path).into(activity.getImageView());
        activity.onImageViewChanged();
    }

    @Override
    public void updateOpacity(@FloatRange(from = 0.01, to = 1) float opacity) {
        // The opacity arrives already converted from the percent preference to an alpha between
        // 0.01 and 1.
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();
        activity.getImageView().setAlpha(opacity);
        activity.onImageViewChanged();
    }

    @Override
    public void updateSize(@Dimension int size) {
        ImageOverlaySettingsActivity activity = (ImageOverlaySettingsActivity) getActivity();
        ImageView imageView = activity.getImageView();

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The one size, in pixels, goes to both width and height, so the preview stays square.
        layoutParams.width = size;
        layoutParams.height = size;

        imageView.setLayoutParams(layoutParams);
        activity.onImageViewChanged();
    }
}

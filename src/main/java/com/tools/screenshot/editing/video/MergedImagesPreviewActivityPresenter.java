/*
 * Holds the image paths for the merged-image preview, and builds and reads the intents that carry
 * them. The activity sets paths in onCreate from getPaths. createIntent and getPaths use the same
 * "EXTRA_PATHS" key that the activity writes in onSaveInstanceState.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import ab.utils.ArrayUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

public class MergedImagesPreviewActivityPresenter {

    @Inject
    DomainModel domainModel;
    /**
     * The view is held weakly, so the presenter alone does not keep the activity alive.
     */
    final WeakReference<BitmapsPreview> view;

    MergedImagesPreviewActivityPresenter(BitmapsPreview BitmapsPreview) {
        view = new WeakReference<>(BitmapsPreview);
    }
    String[] paths;

    @Nullable
    static Intent createIntent(Context context, String[] imagePaths) {
        // Returns null when the context is missing or the path array is null or empty.
        if (context == null || imagePaths == null || imagePaths.length == 0) {
            Timber.d("must provide context=%s and paths=%s", context, imagePaths);
            return null;
        }
        return new Intent(context, MergedImagesPreviewActivity.class)
                .putExtra("EXTRA_PATHS", imagePaths);
    }

    @Nullable
    static Intent createHorizontalIntent(Context context, String[] imagePaths) {
       Intent intent  = createIntent(context, imagePaths);
       // The horizontal flag is added only when an intent was built; a null intent is passed
       // through unchanged.
       if(intent != null) {
           intent.putExtra("EXTRA_ORIENTATION_HORIZONTAL", true);
       }
       return intent;
    }

    static String[] getPaths(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        String[] _paths = null;
        if (savedInstanceState != null) {
            _paths = savedInstanceState.getStringArray("EXTRA_PATHS");
        }
        // Saved paths take priority; the intent is used when there is no bundle or the bundle's
        // array is null or empty.
        if (ArrayUtils.isEmpty(_paths) && intent != null) {
            _paths = intent.getStringArrayExtra("EXTRA_PATHS");
        }
        return _paths;
    }

}

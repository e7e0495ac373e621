/*
 * Reads the values that other screens put into an Intent and turns them into domain objects or
 * plain arguments, returning null when the Intent or the wanted extra is absent. The two URI-based
 * getters pass the Intent's data URI to a callable, and a bolts Task runs that callable in the
 * background, where the shared DomainModel resolves the URI to a Video or an Image. The other
 * getters read string, int, boolean or Parcelable-array extras at once, under the same keys that
 * IntentFactory writes, such as "IMAGE", "ITEMS", "OPEN_WITH" and "START_SERVICE".
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import ab.utils.ArrayUtils;
import ab.utils.CharSequenceUtils;

import timber.log.Timber;

/**
 * Encapsulates retrieving extras from an Intent.
 */
public final class ExtrasGetter {

    /**
     * Package-visible so ImageTaskCallable and VideoTaskCallable can reach the DomainModel when
     * they run on the background thread.
     */
    final DomainModel domainModel;

    ExtrasGetter(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    @Nullable
    public Task<Video> getVideoForAddingMusic(Context context, Intent intent) {
        Task<Video> task = null;

        // A null Intent and an Intent with no data both give a null URI here, so the method logs
        // and returns null instead of a Task.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            Timber.e("uri is null for context=%s intent=%s", context, intent);
        } else {
            // The application context is captured instead of the caller's, so the background task
            // keeps no reference to an Activity that may finish first.
            Context app = context.getApplicationContext();
            task = Task.callInBackground(new VideoTaskCallable(this, app, uri));
        }
        return task;
    }

    @Nullable
    public Task<Image> getMergeableImage(Intent intent) {
        Task<Image> task = null;

        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                task = Task.callInBackground(new ImageTaskCallable(this, uri));
            }
        }
        return task;
    }

    @Nullable
    public Image getMergedImage(Intent intent) {
        Image image = null;
        if (intent != null) {
            String path = intent.getStringExtra("EXTRA_IMAGES_ADDED");
            // A missing or empty path returns null rather than an Image built from an empty
            // string.
            if (!CharSequenceUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }

        return image;
    }

    @Nullable
    public Image[] getMergeableImages(final Intent intent) {
        Image[] images = null;
        if (intent != null) {
            // Each element is cast to Image, so the array must hold only Image parcels. A null or
            // empty array returns null, never an empty Image array.
            Parcelable[] items = intent.getParcelableArrayExtra("ITEMS");
            if (!ArrayUtils.isEmpty(items)) {
                images = new Image[items.length];
                for (int i = 0; i < items.length; i++) {
                    images[i] = (Image) items[i];
                }
            }
        }
        return images;
    }

    @Nullable
    public Image getImage(@Nullable Intent intent) {
        Image image = null;
        String path = intent != null ? intent.getStringExtra("IMAGE") : null;
        if (!TextUtils.isEmpty(path)) {
            image = new Image(path);
        }

        return image;
    }

    @Nullable
    public String getSliderArgs(final Intent intent) {
        // Reads the same "IMAGE" key as getImage but returns the raw string instead of wrapping it
        // in an Image.
        return intent != null ? intent.getStringExtra("IMAGE") : null;
    }

    @Nullable
    public Pair<Integer, Boolean> getHomeArgs(@Nullable Intent intent) {
        Pair<Integer, Boolean> pair = null;
        if (intent != null) {
            // An Intent with neither extra gives Pair(R.id.triggers, false). A null Intent gives
            // null, not this default pair.
            int extra = intent.getIntExtra("OPEN_WITH", R.id.triggers);
            boolean startService = intent.getBooleanExtra("START_SERVICE", false);
            pair = new Pair<>(extra, startService);
        }
        return pair;
    }
}

/*
 * Starts screens from an Activity, a Fragment or a Context, using Intents from IntentFactory and
 * VideoPlayerIntentFactory. The image-merge methods first check that the host is active or
 * attached and that an Intent was built, and otherwise do nothing. The request codes come back to
 * the host's onActivityResult.
 */
package com.tools.screenshot.navigation;

import ab.utils.ActivityUtils;
import ab.utils.FragmentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.MergeVideosActivity;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

public class Navigator {

    private final IntentFactory intentFactory;
    private final VideoPlayerIntentFactory playerIntentFactory;

    Navigator(IntentFactory intentFactory, VideoPlayerIntentFactory playerIntentFactory) {
        this.intentFactory = intentFactory;
        this.playerIntentFactory = playerIntentFactory;
    }

    public void mergeImage(Activity activity, Image image, int reqCode) {
        Intent intent = IntentFactory.createMergeImageIntent(activity, image);
        // createMergeImageIntent returns null when the activity or the image is null. In that
        // case, or when ActivityUtils.isActive rejects the activity, nothing is started.
        if (ActivityUtils.isActive(activity) && intent != null) {
            activity.startActivityForResult(intent, reqCode);
        }
    }

    public void mergeVideo(Context context, Video video) {
        Uri uri = Uri.fromFile(video.getFile());
        Intent intent = new Intent(context, MergeVideosActivity.class).setData(uri);
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    public void mergeImages(Fragment fragment, Image[] images, int reqCode) {
        if (fragment != null) {
            // The fragment's Activity supplies the Context. Starting through the Fragment rather
            // than the Activity routes the result to the fragment's own onActivityResult.
            Intent intent = IntentFactory.createMergeImagesIntent(fragment.getActivity(), images);
            if (FragmentUtils.isAttached(fragment) && intent != null) {
                fragment.startActivityForResult(intent, reqCode);
            }
        }
    }

    public void play(Context context, Video video) {
        // The Intent comes entirely from VideoPlayerIntentFactory.play. This method adds no guards
        // of its own.
        context.startActivity(playerIntentFactory.play(context, video));
    }
}

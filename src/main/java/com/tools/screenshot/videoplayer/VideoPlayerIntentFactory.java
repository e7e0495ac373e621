/*
 * Builds intents that open VideoPlayerActivity with the video set as the intent's data URI. The
 * Video overload turns the video's file into a file URI and passes it to the Uri overload, which
 * throws NullPointerException for a null context or URI.
 */
package com.tools.screenshot.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.domainmodel.Video;

import javax.inject.Inject;

public class VideoPlayerIntentFactory {

  @Inject
  VideoPlayerIntentFactory() {

  }

  public Intent play(Context context, Uri videoUri) {

    if (context == null) {
      throw new NullPointerException("Must provide context");
    }
    if (videoUri == null) {
      throw new NullPointerException("Must provide uri");
    }
    return new Intent(context, VideoPlayerActivity.class)
        .setData(videoUri);
  }

  public Intent play(Context context, Video video) {

    if (video == null) {
      throw new NullPointerException("Must provide uri");
    }
    return play(context, Uri.fromFile(video.getFile()));
  }
}

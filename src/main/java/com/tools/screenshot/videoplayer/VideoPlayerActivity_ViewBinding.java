/*
 * Binds the video player view from the activity's layout into VideoPlayerActivity and clears it
 * again on unbind. The one-argument constructor searches the window's decor view. unbind is
 * allowed only once: it nulls target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.tools.screenshot.videoplayer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.tools.screenshot.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Fails here if the layout has no R.id.video_player view or that view is not an
    // EasyVideoPlayer, so the field is never left null after binding.
    target.easyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'easyVideoPlayer'", EasyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyVideoPlayer = null;
  }
}

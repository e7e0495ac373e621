package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Stand-in for afollestad's EasyVideoPlayer (the library is not served). A FrameLayout that plays
 * its source through the platform VideoView (MediaPlayer) with a MediaController for the controls.
 */
public class EasyVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private boolean autoPlay;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        videoView.setVideoURI(source);
        if (autoPlay) {
            videoView.start();
        }
    }

    public void pause() {
        videoView.pause();
    }

    /**
     * Stops playback and frees the platform player.
     */
    public void release() {
        videoView.stopPlayback();
    }
}

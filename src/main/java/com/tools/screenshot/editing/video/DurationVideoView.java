/*
 * Plays a clip from a start offset and, when the stop offset lies past the start, checks the
 * position once a second and pauses once it reaches the stop point. The setters must run before
 * start() for the offsets to apply.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.concurrent.TimeUnit;

/**
 * Simple VideoView that stop playing at a specific time
 */
public class DurationVideoView extends VideoView {
  private int startMillis = 0;
  private int stopMillis = 0;

  public DurationVideoView(Context context) {
    super(context);
  }

  public DurationVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Reschedules itself only while playing, so a paused view ends the checks. Pausing can land up
   * to one second after the stop point.
   */
  private final Runnable pauseChecker = new Runnable() {
    @Override public void run() {
      if (isPlaying()) {
        if (getCurrentPosition() >= stopMillis) {
          pause();
        } else {
          postDelayed(this, TimeUnit.SECONDS.toMillis(1));
        }
      }
    }
  };

  @Override public void start() {
    this.seekTo(startMillis);
    super.start();

    if (stopMillis > startMillis) {
      postDelayed(pauseChecker, TimeUnit.SECONDS.toMillis(1));
    }
  }

  void setStartMillis(int startMillis) {
    this.startMillis = startMillis;
  }

  void setStopMillis(int stopMillis) {
    this.stopMillis = stopMillis;
  }
}

/*
 * Holds the video being trimmed and its injected helpers for TrimVideoActivity. It picks the range
 * bar's tick spacing and validates a trim request before running TrimVideoCallable under
 * TaskExecutorDialog. The activity reads video and videoActionHandler directly, so injection has
 * to come before the first load.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TrimVideoActivityPresenter {
  final WeakReference<TrimVideoActivityView> view;

  private final Analytics analytics;

  @Inject
  VideoActionHandler videoActionHandler;
  @Inject
  DomainModel domainModel;

  @Nullable
  Video video;

  public TrimVideoActivityPresenter(TrimVideoActivityView view, Analytics analytics) {
    this.view = new WeakReference<>(view);
    this.analytics = analytics;
  }

  public long getTickInterval(long duration) {
    if (duration <= 1) {
      // no interval exists for 1!
      return 1;
    }
    // Starts at one second and halves while it is not below the duration; 300 ms goes 1000, 500,
    // 250 and returns 250, while 2 ms ends at 1.
    long interval = TimeUnit.SECONDS.toMillis(1);
    if (interval >= duration) {
      do {
        interval /= 2;
      } while (interval >= duration);
      if (interval < 1) {
        interval = 1;
      }
    }
    return interval;
  }

  public void trim(Activity activity, Video video, int startMillis, int stopMillis,
      boolean addSuffixAsFile) {
    // trimming works on whole seconds
    long startSecond = TimeUnit.MILLISECONDS.toSeconds(startMillis);
    // Truncation maps 0 to 999 ms to second 0, which is raised to 1; a start of 800 ms and a stop
    // of 1500 ms therefore both become second 1.
    if (startSecond <= 0) {
      startSecond = 1;
    }
    long stopSecond = TimeUnit.MILLISECONDS.toSeconds(stopMillis);
    if (stopSecond <= 0) {
      stopSecond = 1;
    }
    // Equal seconds are rejected too, as in the example above, and the view shows its start/stop
    // message instead of trimming.
    if (stopSecond <= startSecond) {
      view.get()
          .showStartCantBeLessThanStop();
      return;
    }
    final Context context = activity.getApplicationContext();
    TaskExecutorDialog.execute(activity,
        new TrimVideoCallable(this, context, video, startSecond, stopSecond,
            addSuffixAsFile));
    analytics.logEvent("trim", "video");
  }
}

package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.domainmodel.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Trimming works on whole seconds, a start under one second counts as second 1, and the stop must
 * be at least one whole second after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityPresenterTest {
  private int refusals;

  @Test
  public void stopMustBeAWholeSecondAfterStart() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TrimVideoActivityPresenter presenter = new TrimVideoActivityPresenter(
        new TrimVideoActivityView() {
          @Override public void setupView(Video video, int startPosition, int stopPosition) {
          }

          @Override public void showVideoNotFoundMessage() {
          }

          @Override public void showStartCantBeLessThanStop() {
            refusals++;
          }
        }, AnalyticsFactory.create(activity));
    Video video = new Video(new File(activity.getCacheDir(), "clip.mp4"));

    // 999 ms and 1999 ms both fall in second 1.
    presenter.trim(activity, video, 999, 1999, true);
    assertEquals(1, refusals);

    // Second 1 (raised from 0) to second 2 is a trim.
    presenter.trim(activity, video, 999, 2000, true);
    assertEquals(1, refusals);
  }
}

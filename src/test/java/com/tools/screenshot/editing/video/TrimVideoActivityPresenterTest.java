package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Trimming works on whole seconds, a start under one second counts as second 1, and the stop must
 * be at least one whole second after the start. With no codec here, the range handed to the video
 * editor is read from its log.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityPresenterTest {
  private final List<String> log = new CopyOnWriteArrayList<>();
  private int refusals;

  @After
  public void tearDown() {
    Timber.uprootAll();
  }

  @Test
  public void stopMustBeAWholeSecondAfterStart() throws Exception {
    Timber.plant(new Timber.Tree() {
      @Override protected void log(int priority, String tag, String message, Throwable t) {
        log.add(message);
      }
    });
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
    AppComponentFactory.create(activity).inject(presenter);
    Video video = new Video(new File(activity.getCacheDir(), "clip.mp4"));

    // 999 ms and 1999 ms both fall in second 1.
    presenter.trim(activity, video, 999, 1999, true);
    assertEquals(1, refusals);

    // Second 1 (raised from 0) to second 2 is a trim.
    presenter.trim(activity, video, 999, 2999, true);
    assertEquals(1, refusals);
    String request = null;
    for (int i = 0; i < 300 && request == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      for (String message : log) {
        if (message.startsWith("trim requested")) {
          request = message;
        }
      }
    }
    assertTrue(String.valueOf(request), request.contains("startSecs=1 stopSecs=2"));
  }
}

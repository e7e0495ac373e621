package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Trimming works on whole seconds and needs the stop at least a second after the start. The trim
 * request is read from the video editor's log, as no codec runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityPresenterTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final List<String> log = new CopyOnWriteArrayList<>();
  private int startAfterStopMessages;
  private Activity activity;
  private TrimVideoActivityPresenter presenter;
  private Video video;

  @Before
  public void setUp() throws Exception {
    Timber.plant(new Timber.Tree() {
      @Override protected void log(int priority, String tag, String message, Throwable t) {
        log.add(message);
      }
    });
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    presenter = new TrimVideoActivityPresenter(new TrimVideoActivityView() {
      @Override public void setupView(Video video, int startPosition, int stopPosition) {
      }

      @Override public void showVideoNotFoundMessage() {
      }

      @Override public void showStartCantBeLessThanStop() {
        startAfterStopMessages++;
      }
    }, AnalyticsFactory.create(activity));
    AppComponentFactory.create(activity).inject(presenter);
    video = new Video(folder.newFile("clip.mp4"));
  }

  @After
  public void tearDown() {
    Timber.uprootAll();
  }

  @Test
  public void trimsToWholeSeconds() throws Exception {
    presenter.trim(activity, video, 1999, 5999, true);

    long end = System.currentTimeMillis() + 10_000;
    String request = null;
    while (request == null) {
      for (String message : log) {
        if (message.startsWith("trim requested")) {
          request = message;
        }
      }
      if (System.currentTimeMillis() > end) {
        fail("no trim was requested");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertTrue(request, request.contains("startSecs=1 stopSecs=5"));
    assertEquals(0, startAfterStopMessages);
  }

  @Test
  public void stopWithinTheStartSecondIsRefused() {
    presenter.trim(activity, video, 500, 1500, true);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, startAfterStopMessages);
    assertTrue(activity.getFragmentManager().getFragments().isEmpty());
  }
}

/*
 * Screen for picking a trim range on a video and starting the trim. onCreate builds and injects
 * the presenter, then gets the video from the intent URI or from saved state and calls setupView,
 * which starts playback. Once the player is prepared, onPrepared sizes the range bar in
 * milliseconds and places its pins. Pin moves are converted from tick indices to milliseconds and
 * drive seeking, the from/to/duration labels and the video view's clip bounds; the menu actions
 * send those millisecond bounds to the presenter's trim, and pin indices survive recreation
 * through saved state.
 */
package com.tools.screenshot.editing.video;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.rangebar.RangeBar;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.TimeUtils;
import ab.utils.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TrimVideoActivity extends BackNavigableActivity implements
    MediaPlayer.OnPreparedListener, RangeBar.OnRangeBarChangeListener, TrimVideoActivityView {
  private Video video;

  private TrimVideoActivityPresenter presenter;

  @BindView(R.id.video_view)
  DurationVideoView videoView;
  @BindView(R.id.range_bar)
  RangeBar rangeBar;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.cut_from)
  TextView from;
  @BindView(R.id.cut_duration)
  TextView duration;
  @BindView(R.id.cut_to)
  TextView to;

  private MediaController mediaController;
  /**
   * Both positions are pin tick indices, not milliseconds; a stopPosition of zero means none was
   * given, and onPrepared then moves it to the last tick.
   */
  private int startPosition = 0;
  private int stopPosition = 0;

  @Nullable
  public static Intent intentStart(Context context, Uri uri) {
    // Without a URI there is nothing to trim, so no intent is built.
    return uri == null ? null : new Intent(context, TrimVideoActivity.class).setData(uri);
  }

  @Override
  public void onPrepared(final MediaPlayer mp) {
    rangeBar.setTickStart(0); // starts at 0 always
    try {
      // ends at the video duration
      rangeBar.setTickEnd(video.getDuration());
      // The tick interval comes from the presenter; for example, a 500 ms video gets 250 ms ticks
      // at 0, 250 and 500.
      rangeBar.setTickInterval(presenter.getTickInterval(video.getDuration()));
    } catch (IllegalArgumentException e) {
      // Reached when the range bar rejects these bounds or this interval: the values are logged,
      // the user is told the video is too short, and the screen closes before any pins are set.
      String errorMessage =
          String.format(Locale.ENGLISH, "video duration=%d interval=%f", video.getDuration(), rangeBar.getTickInterval());
      Timber.e(new RuntimeException(errorMessage, e));
      ToastUtils.showShort(this, R.string.duration_too_short_for_trim);
      finish();
      Timber.d("onPrepared");
      return;
    }
    rangeBar.setOnRangeBarChangeListener(this);
    rangeBar.setPinRadius(60F);
    // Pin labels are tick values in milliseconds, shown as formatted durations.
    rangeBar.setPinTextFormatter(s -> TimeUtils.formatDuration(Long.parseLong(s), TimeUnit.MILLISECONDS));
    // right pin is at extreme end in case the caller didn't provide a position
    if (stopPosition == 0) {
      // the last pin index is one less than the tick count since indices start at 0
      stopPosition = rangeBar.getTickCount() - 1;
    }
    // In the 500 ms example there are three ticks, so the default stop index is 2 and the pins
    // span the whole video.
    rangeBar.setRangePinsByIndices(startPosition, stopPosition);
    Timber.d("onPrepared");
  }

  @Override
  public void setupView(@NonNull Video video, int startPosition, int stopPosition) {
    this.video = video;
    this.startPosition = startPosition;
    this.stopPosition = stopPosition;

    // the activity may no longer be active once the video is loaded
    if (ActivityUtils.isActive(this)) {
      progressBar.setVisibility(View.GONE);
      mediaController = new MediaController(this);
      videoView.setMediaController(mediaController);
      mediaController.setAnchorView(videoView);
      // The listener is registered before the path is set, so onPrepared, which needs video and
      // the stored positions, fires once this file is ready.
      videoView.setOnPreparedListener(this);
      videoView.setVideoPath(this.video.getFile().getAbsolutePath());
      // preview from one second into the video instead of the start
      videoView.seekTo(1000);
      videoView.requestFocus();
    }
  }

  @Override
  public void showVideoNotFoundMessage() {
    if (ActivityUtils.isActive(this)) {
      ToastUtils.showShort(this, R.string.video_not_found);
      finish();
    }
  }

  @Override
  public void showStartCantBeLessThanStop() {
    if (ActivityUtils.isActive(this)) {
      ab.utils.ToastUtils.showShort(this, R.string.trim_end_less_than_start);
    }
  }

  @Override
  public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
      String leftPinValue, String rightPinValue) {
    Timber.d("leftIndex=%d rightIndex=%d leftValue=%s rightValue=%s", leftPinIndex, rightPinIndex,
        leftPinValue, rightPinValue);
    // Pin indices become milliseconds; for example, left index 3 with 1000 ms ticks gives 3000,
    // which seeks the player and sets the from label and clip start.
    final int left = getPinPosition(true);
    updatePin(left, true);
    final int right = getPinPosition(false);
    updatePin(right, false);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_trim, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    final int itemId = item.getItemId();
    switch (itemId) {
      case R.id.save_new:
      case R.id.delete_original:
        // Both items trim the same range; the flag is true only for save_new and false for
        // delete_original.
        presenter.trim(this, video, getPinPosition(true), getPinPosition(false),
            itemId == R.id.save_new);
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter must be injected before getVideo below, which uses its injected
    // videoActionHandler.
    presenter =
        new TrimVideoActivityPresenter(this, AnalyticsFactory.create(this));
    AppComponentFactory.create(this)
        .inject(presenter);

    setContentView(R.layout.activity_trim);

    ButterKnife.bind(this);

    // A fresh launch loads the video asynchronously from the intent URI, while recreation restores
    // the video and pin indices written by onSaveInstanceState.
    if (savedInstanceState == null) {
      final Intent intent = getIntent();
      final Uri uri = intent == null ? null : intent.getData();
      if (uri == null) {
        // The weak reference points at this activity, which is still running here, so get() is not
        // null.
        presenter.view.get()
            .showVideoNotFoundMessage();
        return;
      }
      final TrimVideoLoadContinuation videoLoadContinuation =
          new TrimVideoLoadContinuation(presenter);
      // The continuation runs on the UI thread so it can update views when loading finishes.
      presenter.videoActionHandler.getVideo(this, uri)
          .continueWith(videoLoadContinuation, Task.UI_THREAD_EXECUTOR);
    } else {
      presenter.video = savedInstanceState.getParcelable("EXTRA_VIDEO");
      int startPos, stopPos;
      if (presenter.video == null) {
        presenter.view.get()
            .showVideoNotFoundMessage();
        startPos = stopPos = 0;
      } else {
        // Missing keys default to 0; onPrepared reads that as the first tick for start and the
        // last tick for stop.
        startPos = savedInstanceState.getInt("EXTRA_START", 0);
        stopPos = savedInstanceState.getInt("EXTRA_STOP", 0);
        presenter.view.get()
            .setupView(presenter.video, startPos, stopPos);
      }
      Timber.d("restored video=%s start=%d stop=%d", presenter.video, startPos, stopPos);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (outState != null && presenter.video != null) {
      // store the original video
      outState.putParcelable("EXTRA_VIDEO", presenter.video);
      // and start & stop positions
      int startPos = rangeBar.getLeftIndex();
      // Index 0 is not stored because restoring falls back to 0 anyway; for the stop pin, that
      // fallback becomes the last tick.
      if (startPos > 0 && startPos < rangeBar.getTickCount()) {
        outState.putInt("EXTRA_START", startPos);
      } else {
        Timber.d("did not save start=%d", startPos);
      }
      int stopPos = rangeBar.getRightIndex();
      if (stopPos > 0 && stopPos < rangeBar.getTickCount()) {
        outState.putInt("EXTRA_STOP", stopPos);
      } else {
        Timber.d("did not save stop=%d", stopPos);
      }
    } else {
      Timber.e("outState or video is null");
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    if (mediaController != null) {
      // mediaController exists only if setupView ran; its anchor and the prepared listener set
      // there are cleared before destruction.
      mediaController.setAnchorView(null);
    }
    videoView.setOnPreparedListener(null);
    super.onDestroy();
  }

  private int getPinPosition(boolean left) {
    // Despite its name, tickCount holds the pin's tick index.
    final int tickCount = left ? rangeBar.getLeftIndex() : rangeBar.getRightIndex();
    final double interval = rangeBar.getTickInterval();
    // Index times interval gives milliseconds, truncated to int; for example, index 4 with 250 ms
    // ticks gives 1000.
    final Double position = tickCount * interval;
    return position.intValue();
  }

  private void updatePin(int position, boolean isLeft) {
    videoView.seekTo(position);
    final String formatted =
        TimeUtils.formatDuration(position, TimeUnit.MILLISECONDS);
    if (isLeft) {
      from.setText(formatted);
      videoView.setStartMillis(position);
    } else {
      to.setText(formatted);
      videoView.setStopMillis(position);
    }

    // The span comes from the current pin indices; for example, right 8 minus left 2 with 500 ms
    // ticks gives 3000 ms.
    Double duration = (rangeBar.getRightIndex() - rangeBar.getLeftIndex()) * rangeBar.getTickInterval();
    this.duration.setText(TimeUtils.getReadableDuration(duration.longValue(), TimeUnit.MILLISECONDS));
    // mediaController is set in setupView, which runs before onPrepared registers this activity as
    // the range listener that leads here.
    if (!mediaController.isShowing()) {
      mediaController.show();
    }
  }
}

package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import app.doodle.common.utils.ClipboardService;

import bolts.Task;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.TrimVideoActivity;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the recorded videos for {@link VideosFragment} and runs its row actions. The fragment is
 * held weakly as the {@link RenameListener}.
 */
public class VideosFragmentPresenter {
  // dagger fields
  @Inject VideoSettings videoSettings;
  @Inject DomainModel domainModel;
  @Inject VideoActionHandler videoActionHandler;
  @Inject EnterTextDialog enterTextDialog;
  @Inject ClipboardService clipboardService;
  @Inject Navigator navigator;
  @Inject IntentFactory intentFactory;

  final Analytics analytics;
  final WeakReference<RenameListener> renameListener;

  VideosFragmentPresenter(RenameListener renameListener, Analytics analytics) {
    this.renameListener = new WeakReference<>(renameListener);
    this.analytics = analytics;
  }

  /**
   * The videos of the recordings folder, newest first.
   */
  SortMenuPresenter.DataLoader<IItem> videosLoader(Context context) {
    return () -> {
      List<Video> videos =
          domainModel.getVideos(context, new File(videoSettings.saveLocation()));
      Collections.sort(videos, (v1, v2) ->
          Long.compare(v2.getFile().lastModified(), v1.getFile().lastModified()));
      List<IItem> items = new ArrayList<>();
      for (Video video : videos) {
        items.add(new VideoItem(video));
      }
      return items;
    };
  }

  /**
   * Moves the original's file to the replacement's in the background; the listener hears of the
   * start and of the result.
   */
  void rename(@NonNull Video original, @NonNull Video replacement) {
    RenameListener listener = renameListener.get();
    if (listener != null) {
      listener.onRenamingStarted(original);
    }
    videoActionHandler.renameAsync(original, replacement)
        .continueWith(new RenameContinuation(this, original, replacement), Task.UI_THREAD_EXECUTOR);
    analytics.logEvent("rename", "video");
  }

  /**
   * Opens the trim screen for the video.
   */
  static void trim(VideosFragment fragment, Video video) {
    fragment.startActivity(new Intent(fragment.getActivity(), TrimVideoActivity.class)
        .setData(Uri.fromFile(video.getFile())));
    fragment.presenter.analytics.logEvent("trim", "video");
  }
}

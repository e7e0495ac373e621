package com.tools.screenshot.viewer.fragments;

import static com.tools.screenshot.TestHelpers.await;
import static com.tools.screenshot.TestHelpers.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.mp4.parser.video.editor.Mp4ParserVideoEditorTest;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.VideoView;

import com.appyvet.rangebar.RangeBar;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.editing.video.MergeVideosActivity;
import com.tools.screenshot.editing.video.TrimVideoActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.videoplayer.VideoPlayerActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The videos job from the main screen opened on the videos list (the saved-recording
 * notification's intent): the recordings are listed newest first; a row's menu renames one and
 * deletes the other (once the undo snackbar is gone); a tap plays a video; a row's menu trims a
 * video and merges it with another. The MP4s are written with isoparser as in
 * Mp4ParserVideoEditorTest.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosJobTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private final Application app = RuntimeEnvironment.getApplication();

  private static File video(File dir, String name, long modified) throws Exception {
    File file = mp4(dir, name);
    file.setLastModified(modified);
    return file;
  }

  private static File shown(VideosFragment fragment, int position) {
    return ((VideoItem) fragment.adapter.getAdapterItem(position)).video.getFile();
  }

  /** A 10 s MP4 (Mp4ParserVideoEditorTest's input): 25 fps, a sync sample every 2 s. */
  private static File mp4(File dir, String name) throws Exception {
    File file = new File(dir, name);
    Mp4ParserVideoEditorTest.writeTenSecondMp4(file.getPath());
    return file;
  }

  /** Seconds of the file's video track; 0 while there is no complete MP4. */
  private static double seconds(File file) {
    try {
      for (Track track : MovieCreator.build(file.getPath()).getTracks()) {
        if ("vide".equals(track.getHandler())) {
          return track.getDuration() / (double) track.getTrackMetaData().getTimescale();
        }
      }
    } catch (Exception e) {
      // not written yet
    }
    return 0;
  }

  /** The single file in the folder that is not one of the given ones. */
  private static File newFile(File dir, File... known) {
    List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles()));
    files.removeAll(Arrays.asList(known));
    return files.size() == 1 ? files.get(0) : null;
  }

  private VideosFragment openList(int count) throws Exception {
    Intent home = AppComponentFactory.create(app).intentFactory().gotoHome(R.id.videos, false);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
    VideosFragment fragment = (VideosFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container);
    await(() -> fragment.adapter.getItemCount() == count, 1000);
    return fragment;
  }

  private static File recordings() {
    File dir = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MOVIES), "Recordings");
    assertTrue(dir.mkdirs());
    return dir;
  }

  /** Opens the row's menu by its button and picks an item. */
  private static void rowMenu(VideosFragment fragment, int position, int item) {
    fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView
        .findViewById(R.id.menu).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertTrue(shadowOf(menu).getOnMenuItemClickListener()
        .onMenuItemClick(menu.getMenu().findItem(item)));
  }

  @Test
  public void listRenameDeleteAndPlay() throws Exception {
    File dir = recordings();
    File older = video(dir, "Recording_1.mp4", 1_000_000L);
    File newer = video(dir, "Recording_2.mp4", 2_000_000L);
    new File(dir, "notes.txt").createNewFile();

    VideosFragment fragment = openList(2);
    assertEquals(newer, shown(fragment, 0));
    assertEquals(older, shown(fragment, 1));

    rowMenu(fragment, 0, R.id.rename);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = dialog.findViewById(R.id.edit_text);
    assertEquals("Recording_2", name.getText().toString());
    name.setText("Holiday");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    File renamed = new File(dir, "Holiday.mp4");
    await(() -> renamed.equals(shown(fragment, 0)), 1000);
    assertTrue(renamed.exists());
    assertFalse(newer.exists());

    rowMenu(fragment, 1, R.id.delete);
    assertEquals(1, fragment.adapter.getItemCount());
    assertTrue("kept while undo is offered", older.exists());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    await(() -> !older.exists(), 1000);

    fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent play = shadowOf(fragment.getActivity()).getNextStartedActivity();
    assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
    assertEquals(Uri.fromFile(renamed), play.getData());
    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play)
        .setup().get();
    assertFalse(player.isFinishing());
  }

  /**
   * Trim from the row's menu: the screen loads the video (Robolectric's retriever reads no file:
   * the test gives it the duration) and sets its range bar when the player is prepared
   * (Robolectric's VideoView plays nothing: the test joins the controller to it and reports it
   * prepared, as a device's VideoView does); the pins pick 2 s to 6 s, and "save as new" writes
   * the cut beside the original through the app's video editors.
   */
  @Test
  public void trimFromTheList() throws Exception {
    File dir = recordings();
    File original = mp4(dir, "Recording_1.mp4");
    Uri uri = Uri.fromFile(original);
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
    VideosFragment fragment = openList(1);

    rowMenu(fragment, 0, R.id.trim);
    Intent trim = shadowOf(fragment.getActivity()).getNextStartedActivity();
    TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class, trim)
        .setup().get();
    RangeBar range = activity.findViewById(R.id.range_bar);
    await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 1000);
    VideoView player = activity.findViewById(R.id.video_view);
    assertEquals(original.getPath(), shadowOf(player).getVideoPath());
    MediaController controller = ReflectionHelpers.getField(player, "mMediaController");
    controller.setMediaPlayer(player);
    shadowOf(player).getOnPreparedListener().onPrepared(null);
    await(() -> range.getTickCount() == 11, 1000);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("holds its 60 px pins", range.getHeight() >= 4 * 60);
    range.setRangePinsByIndices(2, 6);
    assertTrue(tapAction(activity, R.id.save_new));
    await(() -> seconds(newFile(dir, original)) == 4.0, 1000);
    assertTrue(original.exists());
  }

  /**
   * Merge from the row's menu: the merge screen starts with the video, the second one comes
   * from the picker (the test answers the pick), and the merged file holds both.
   */
  @Test
  public void mergeTwoVideosFromTheList() throws Exception {
    File dir = recordings();
    File first = mp4(dir, "Recording_1.mp4");
    File second = mp4(folder.getRoot(), "Other.mp4");
    VideosFragment fragment = openList(1);

    rowMenu(fragment, 0, R.id.merge);
    Intent merge = shadowOf(fragment.getActivity()).getNextStartedActivity();
    MergeVideosActivity activity = Robolectric.buildActivity(MergeVideosActivity.class, merge)
        .setup().get();
    RecyclerView items = activity.findViewById(R.id.recycler_view);
    await(() -> items.getAdapter().getItemCount() == 1, 1000);
    activity.findViewById(R.id.fab_add).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(second)));
    await(() -> items.getAdapter().getItemCount() == 2, 1000);
    assertTrue(tapAction(activity, R.id.merge_videos));
    await(() -> seconds(newFile(dir, first)) == 20.0, 1000);
  }
}


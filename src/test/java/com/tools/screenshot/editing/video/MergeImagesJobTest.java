/*
 * The test walks the app's own screens in sequence. Each screen's started-for-result intent is
 * read from its shadow and used to build the next activity: the image slider, then the merge list,
 * then the merged preview. await polls a condition until it holds or the 1000 limit runs out,
 * because loading and saving happen off the test's direct control. The picker is answered through
 * receiveResult instead of starting another app.
 */
package com.tools.screenshot.editing.video;

import static com.tools.screenshot.TestHelpers.await;
import static com.tools.screenshot.TestHelpers.heightByWidth;
import static com.tools.screenshot.TestHelpers.png;
import static com.tools.screenshot.TestHelpers.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.slider.ImageSliderActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Merging two images into one, from the image viewer's "merge": the merge screen starts with the
 * shown image, the second comes from the picker (the test answers the pick), "merge vertically"
 * previews them stacked, and "save" writes one image of both to the screenshots folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeImagesJobTest {

  /**
   * Holds the two source PNGs; JUnit deletes the folder after the test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void mergeTwoImagesVertically() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The shadow application reports both storage permissions as granted, so the screens reading
    // and writing external storage go ahead.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Both images are 100 wide, so a vertical stack keeps width 100 and height 200 + 300 = 500.
    File top = png(new File(folder.getRoot(), "top.png"), 100, 200);
    File bottom = png(new File(folder.getRoot(), "bottom.png"), 100, 300);
    // The save destination under the public Pictures folder; the later check expects exactly one
    // file here.
    File screenshots = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), "Screenshots");

    // The slider is opened on the folder of the first image through the app's intent factory, as
    // the image viewer is.
    ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class,
        AppComponentFactory.create(app).intentFactory().viewFolder(top.getPath())).setup().get();
    // "merge" acts once the slider shows the image.
    await(() -> shadowOf(slider).clickMenuItem(R.id.merge)
        && shadowOf(slider).peekNextStartedActivityForResult() != null, 1000);
    // The merge screen is built from the slider's own intent, so it starts with the image the
    // slider showed.
    Intent merge = shadowOf(slider).getNextStartedActivityForResult().intent;
    MergeImagesActivity activity = Robolectric.buildActivity(MergeImagesActivity.class, merge)
        .setup().get();
    // One row: the image passed in from the slider.
    await(() -> activity.recyclerView.getAdapter().getItemCount() == 1, 1000);

    // The add button starts a content picker for a result.
    activity.findViewById(R.id.fab_add).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    // Checks the request is a GET_CONTENT pick before answering it.
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // Returns the second PNG's file Uri as the picked item, as a picker would on success.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(bottom)));
    // The picked image is added as the second row.
    await(() -> activity.recyclerView.getAdapter().getItemCount() == 2, 1000);

    // tapAction must report success; the preview is then the next result-started intent.
    assertTrue(tapAction(activity, R.id.merge_vertically));
    Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
    MergedImagesPreviewActivity previewActivity =
        Robolectric.buildActivity(MergedImagesPreviewActivity.class, preview).setup().get();
    // The merged bitmap is built asynchronously; saving before it exists would have nothing to
    // write.
    await(() -> previewActivity.mergedBitmapsView.getBitmap() != null, 1000);
    assertTrue(tapAction(previewActivity, R.id.save));
    // Waits until the save produces exactly one file.
    await(() -> screenshots.list() != null && screenshots.list().length == 1, 1000);

    File merged = screenshots.listFiles()[0];
    // The file may appear before it is fully written; a positive ratio means its dimensions can be
    // read.
    await(() -> heightByWidth(merged) > 0, 1000);
    // Compares height/width rather than exact pixels, so a uniformly scaled save still passes: 500
    // / 100 = 5.0, allowing 0.02 either way.
    assertEquals("stacked: 100 x (200 + 300)", 5.0, heightByWidth(merged), 0.02);
  }
}

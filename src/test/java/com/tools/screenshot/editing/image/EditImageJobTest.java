/*
 * Drives the editor on a 200x100 PNG: selecting bottom navigation tabs and waiting until the tab's
 * fragment shows and the view model holds a bitmap, rotating and cropping, dispatching a
 * three-point touch stroke, adding a text sticker through its dialog, then saving through action
 * bar items. Saved files are checked by existence, folder and height-by-width ratio, and drawn
 * content by counting paths in the bitmap shadow's description.
 */
package com.tools.screenshot.editing.image;

import static com.tools.screenshot.TestHelpers.await;
import static com.tools.screenshot.TestHelpers.heightByWidth;
import static com.tools.screenshot.TestHelpers.png;
import static com.tools.screenshot.TestHelpers.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The image editor job from the intent the app opens it with (IntentFactory.edit): crop (turned),
 * draw a stroke, add a text sticker, save a copy, then turn it back and replace the copy.
 * Robolectric's legacy graphics keep no pixels of shapes; each path drawn into a bitmap is listed
 * in its description, so the stroke and the sticker's text outline are counted there.
 */
@RunWith(RobolectricTestRunner.class)
public class EditImageJobTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private static int paths(Bitmap bitmap) {
    // n occurrences of "Path" split into n+1 pieces, hence the minus one; limit -1 keeps trailing
    // empty pieces so a description ending in "Path" still counts. Example: "Path a Path" splits
    // into "", " a ", "" and counts 2.
    return shadowOf(bitmap).getDescription().split("Path", -1).length - 1;
  }

  private static EditFragment shown(EditActivity activity) {
    return (EditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
  }

  private static void select(EditActivity activity, int item, Class<?> tab) throws Exception {
    activity.bottomNavigationView.setSelectedItemId(item);
    // The tab switch and the bitmap load finish asynchronously, so both are polled, up to 1000
    // tries of about 10 ms each.
    await(() -> tab.isInstance(shown(activity)) && activity.editViewModel.bitmap != null, 1000);
  }

  private static void turnAndCrop(EditActivity activity) throws Exception {
    select(activity, R.id.crop, CropFragment.class);
    View tab = ((CropFragment) shown(activity)).getView();
    // Rotate comes before crop, so the crop acts on the turned image.
    tab.findViewById(R.id.rotate).performClick();
    tab.findViewById(R.id.crop).performClick();
  }

  private static File saveBy(EditActivity activity, int menuItem) throws Exception {
    // A save swaps the view model's image for the saved file, so the wait compares by reference
    // with the image held before and also waits for the unsaved flag to clear.
    Image before = activity.editViewModel.image;
    // Fails early if there are no pending edits to save.
    assertTrue(activity.hasUnsavedChanges);
    assertTrue(tapAction(activity, menuItem));
    await(() -> activity.editViewModel.image != before && !activity.hasUnsavedChanges, 1000);
    return activity.editViewModel.image;
  }

  @Test
  public void cropDrawStickerSaveCopyAndReplace() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File original = png(folder.newFile("photo.png"), 200, 100);
    EditActivity activity = Robolectric.buildActivity(EditActivity.class,
        AppComponentFactory.create(app).intentFactory().edit(new Image(original))).setup().get();
    await(() -> activity.editViewModel.bitmap != null, 1000);
    // The crop tab is the one shown when the editor opens.
    assertTrue(shown(activity) instanceof CropFragment);

    turnAndCrop(activity);
    // A quarter turn makes the 200x100 image 100 wide and 200 tall, and the crop leaves the width
    // at 100.
    assertEquals(100, activity.editViewModel.bitmap.getWidth());

    select(activity, R.id.draw, DrawOverEditImageFragment.class);
    View canvas = ((DrawOverEditImageFragment) shown(activity)).canvasView;
    // The same time serves as down time and event time for all three events; each row is action,
    // x, y.
    long now = SystemClock.uptimeMillis();
    int[][] stroke = {{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 40, 60},
        {MotionEvent.ACTION_UP, 80, 90}};
    for (int[] point : stroke) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, point[0], point[1], point[2], 0));
    }

    select(activity, R.id.stickers, StickersFragment.class);
    // By the time the stickers tab shows, the bitmap holds exactly one path: the stroke.
    assertEquals("the stroke", 1, paths(activity.editViewModel.bitmap));
    shown(activity).getView().findViewById(R.id.add).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the work the dialog's confirm button posts, so the sticker is in place before saving.
    shadowOf(Looper.getMainLooper()).idle();

    File copy = saveBy(activity, R.id.new_copy);
    assertTrue(original.exists());
    assertTrue(copy.exists());
    // The copy goes to a different folder, and the original stays in place.
    assertNotEquals(original.getParent(), copy.getParent());
    // The edit tabs scale the image to their view; the saved file keeps its shape.
    assertEquals("turned: portrait", 2.0, heightByWidth(copy), 0.02);
    assertTrue("stroke and sticker", paths(activity.editViewModel.bitmap) > 1);

    // The second turn makes the 100x200 image 200x100 again.
    turnAndCrop(activity);
    File replacement = saveBy(activity, R.id.replace);
    // Replace removes the file being edited, here the copy, and the wait polls until it is gone;
    // the original is untouched.
    await(() -> !copy.exists(), 1000);
    assertTrue(replacement.exists());
    assertTrue(original.exists());
    // 100 high by 200 wide gives 0.5.
    assertEquals("turned back: landscape", 0.5, heightByWidth(replacement), 0.02);
    // Replacing leaves the editor open.
    assertFalse(activity.isFinishing());
  }
}

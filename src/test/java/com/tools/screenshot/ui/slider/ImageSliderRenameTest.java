/*
 * Writes a three-byte shot.png and an empty taken.png into a temporary folder, then opens
 * ImageSliderActivity with the app's own view-folder intent for shot.png. Storage read and write
 * permissions are granted before the activity is built. The rename dialog is opened from the
 * options menu, and its TextInputLayout error is checked after each edit. The positive button is
 * then clicked, and the test waits until the adapter lists renamed.png.
 */
package com.tools.screenshot.ui.slider;

import static com.tools.screenshot.TestHelpers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rename from the slider opened on a screenshot folder (the app's own intent, graph and file
 * move): the dialog refuses an empty name and a name taken in the folder, and a plain name
 * renames the file keeping its extension, which the slider then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSliderRenameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void renameChecksTheNameAndKeepsTheExtension() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = folder.newFolder("shots");
        File shot = new File(dir, "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[] {1, 2, 3});
        }
        // A second file in the same folder makes the name "taken" collide.
        assertTrue(new File(dir, "taken.png").createNewFile());

        ImageSliderActivity activity = Robolectric.buildActivity(ImageSliderActivity.class,
                AppComponentFactory.create(app).intentFactory().viewFolder(shot.getAbsolutePath()))
                .setup().get();
        // The folder loads asynchronously; the test polls until both pngs are listed.
        await(() -> activity.adapter.getCount() == 2, 500);
        // The pager may open on either file, so it is moved to shot.png's index before rename is
        // chosen.
        activity.viewPager.setCurrentItem(activity.adapter.findImageIndex(new Image(shot)));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text);
        // The error is set on the TextInputLayout that wraps the field, so the loop climbs parents
        // until it reaches that layout.
        View parent = name;
        while (!(parent instanceof TextInputLayout)) {
            parent = (View) parent.getParent();
        }
        TextInputLayout input = (TextInputLayout) parent;
        // The field starts with the current name minus its extension.
        assertEquals("shot", name.getText().toString());

        // The error follows each text change, without the button being pressed.
        name.setText("");
        assertEquals(app.getString(R.string.enter_text), String.valueOf(input.getError()));
        name.setText("taken");
        assertEquals(app.getString(R.string.file_exists_message), String.valueOf(input.getError()));
        name.setText("renamed");
        assertNull(input.getError());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File renamed = new File(dir, "renamed.png");
        // The move finishes asynchronously; the wait ends once the adapter knows the renamed
        // image.
        await(() -> activity.adapter.findImageIndex(new Image(renamed)) != -1, 500);
        assertTrue(renamed.exists());
        // The old file is gone, so the file was moved rather than copied.
        assertFalse(shot.exists());
    }
}

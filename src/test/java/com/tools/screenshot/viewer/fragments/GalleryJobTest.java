package com.tools.screenshot.viewer.fragments;

import static com.tools.screenshot.TestHelpers.await;
import static com.tools.screenshot.viewer.fragments.ImagesFragmentPresenterTest.names;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.video.MergeImagesActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gallery job from the launcher: screenshots saved through the app's domain model are listed
 * in the screenshots tab; the selection marks a favourite (listed under favourites), shares,
 * merges (in the grid's order) and deletes; a tap opens the slider, which refuses an empty name,
 * renames and deletes, and the list reloads when the slider returns. The selection's action items
 * are clicked through the adapter's action mode callback, as the action bar does.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {

    /** Long-clicks the cell of the image at the top of the grid (starts the selection). */
    private static void selectFirst(ImagesFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertEquals(1, fragment.adapter.getSelectedItems().size());
    }

    private static void action(ImagesFragment fragment, int id) {
        assertTrue(fragment.adapter.onActionItemClicked(null, new RoboMenuItem(id)));
    }

    /** Opens the app from the launcher on its screenshots tab. */
    private static ImagesFragment openScreenshots(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.screenshots);
        shadowOf(Looper.getMainLooper()).idle();
        return (ImagesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void galleryListsFavouritesSharesDeletesAndSliderRenamesAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagesFragmentPresenter graph =
                new ImagesFragmentPresenter(null, AnalyticsFactory.create(app));
        AppComponentFactory.create(app).inject(graph);
        DomainModel domainModel = graph.domainModel;
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Image first = domainModel.save(bitmap);
        Image second = domainModel.save(bitmap);
        Image third = domainModel.save(bitmap);
        first.setLastModified(1_000_000L);
        second.setLastModified(2_000_000L);
        third.setLastModified(3_000_000L);

        ImagesFragment fragment = openScreenshots(app);
        MainActivity main = (MainActivity) fragment.getActivity();
        // Newest first.
        String[] all = {third.getName(), second.getName(), first.getName()};
        await(() -> names(fragment.adapter.getAdapterItems()).equals(Arrays.asList(all)), 500);

        // Favourite: the newest is marked and is then the only one under favourites.
        selectFirst(fragment);
        action(fragment, R.id.mark_favorite);
        await(() -> domainModel.getFavorites().size() == 1, 500);
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.favorites)));
        await(() -> names(fragment.adapter.getAdapterItems())
                .equals(Collections.singletonList(third.getName())), 500);
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.all)));
        await(() -> names(fragment.adapter.getAdapterItems()).size() == 3, 500);

        // Share: a chooser of the newest image's content uri (unpaid: the first image only).
        ShadowActivity shadowMain = shadowOf(main);
        selectFirst(fragment);
        action(fragment, R.id.share);
        Intent chooser = shadowMain.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileProvider.getUriForFile(app, "com.tools.screenshot.fileprovider", third),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Merge: the three selected reach MergeImagesActivity in the grid's order, oldest and then
        // newest first (the files load in some order, which matches at most one of the two).
        for (Image[] grid : new Image[][] {{first, second, third}, {third, second, first}}) {
            assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_time)));
            selectFirst(fragment);
            fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            fragment.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
            action(fragment, R.id.merge);
            Intent merge = shadowMain.getNextStartedActivityForResult().intent;
            assertEquals(MergeImagesActivity.class.getName(), merge.getComponent().getClassName());
            assertArrayEquals(grid, merge.getParcelableArrayExtra("ITEMS"));
        }

        // Delete: the file, its favourite mark and its cell go.
        selectFirst(fragment);
        action(fragment, R.id.delete);
        await(() -> !third.exists() && domainModel.getFavorites().isEmpty(), 500);
        assertEquals(2, names(fragment.adapter.getAdapterItems()).size());

        // A tap opens the slider on that image, as the fragment opens it.
        assertTrue(fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick());
        ShadowActivity.IntentForResult view = shadowMain.getNextStartedActivityForResult();
        assertNotNull(view);
        ImageSliderActivity slider =
                Robolectric.buildActivity(ImageSliderActivity.class, view.intent).setup().get();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 2, 500);
        ImageSliderAdapter pages = (ImageSliderAdapter) pager.getAdapter();
        assertEquals(new Image(second), pages.getImage(pager.getCurrentItem()));

        // Rename: an empty name is refused, a plain one renames the file.
        assertTrue(slider.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text);
        name.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.exists());
        assertTrue(slider.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename)));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        name = dialog.findViewById(R.id.edit_text);
        name.setText("renamed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File renamed = new File(second.getParentFile(), "renamed.png");
        Image shown = new Image(renamed);
        await(() -> !second.exists() && shown.equals(pages.getImage(pager.getCurrentItem())), 500);
        assertTrue(renamed.exists());
        assertFalse(new File(second.getParentFile(), ".png").exists());

        // Delete from the slider: the page shown goes.
        assertTrue(slider.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete)));
        await(() -> !shown.exists() && pages.getCount() == 1, 500);

        // Back in the gallery, the slider's RESULT_OK reloads the list.
        slider.finish();
        ShadowActivity shadowSlider = shadowOf(slider);
        assertEquals(Activity.RESULT_OK, shadowSlider.getResultCode());
        shadowMain.receiveResult(view.intent, shadowSlider.getResultCode(), shadowSlider.getResultIntent());
        assertTrue(first.exists());
        await(() -> names(fragment.adapter.getAdapterItems())
                .equals(Collections.singletonList(first.getName())), 500);
    }

    @Test
    public void aDeniedStoragePermissionIsNotAskedForAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ImagesFragment fragment = openScreenshots(app);
        MainActivity main = (MainActivity) fragment.getActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);

        StoragePermissionHelper.handlePermissionResult(fragment, 2, new int[] {
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }
}

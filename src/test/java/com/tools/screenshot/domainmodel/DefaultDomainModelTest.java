/*
 * Each test gets a fresh temporary folder set as the screenshot output directory, jpg chosen as
 * image format, and a domain model wired through the module's factory methods with a screenshot
 * manager that records ignored paths into a list. The tests save bitmaps, then list, favourite,
 * move and delete images, and list and delete videos whose metadata is registered with
 * Robolectric's retriever shadow, checking both the files on disk and the model's answers.
 */
package com.tools.screenshot.domainmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ab.preferences.SimpleSharedPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * DefaultDomainModel built by DomainModelModule from its real collaborators: files on disk, the
 * SQLite favourites table, the settings that pick format and directory. Robolectric's media store
 * and scanner stand in for the device's; the screenshot manager records what it is told to ignore.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultDomainModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled by RecordingScreenshotManager.ignore; the delete test reads it to learn which paths
     * the model told the manager to skip.
     */
    private final List<String> ignored = new ArrayList<>();
    private Context context;
    private SharedPreferences preferences;
    private DomainModel domainModel;
    private File shots;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        shots = folder.newFolder("shots");
        // The setter reports success as a boolean; asserting it stops the test in setup if the
        // folder is not accepted.
        assertTrue(OutputDirectorySetting.set(preferences, shots));
        // commit writes synchronously, so the format is in place before any save reads it.
        preferences.edit().putString("screenshot_image_format", "jpg").commit();

        // All settings objects below share the same preferences, so the directory and format set
        // above reach the file generator and bitmap writer.
        SimpleSharedPreferences simplePreferences = new SimpleSharedPreferences(preferences);
        ScreenshotSettings screenshotSettings = new ScreenshotSettings(context, preferences, simplePreferences);
        FileGenerator fileGenerator = new FileGenerator(new VideoSettings(context, preferences, simplePreferences), screenshotSettings);
        DomainModelModule module = new DomainModelModule();
        FileHelper fileHelper = module.fileDao();
        // The only place the recording manager is handed in, so ignore calls seen in the list come
        // through the scanner.
        MediaScanner scanner = module.mediaScanner(context, new RecordingScreenshotManager());
        // The image and video sides share one file helper and one scanner.
        domainModel = module.domainModel(
                module.imageDao(fileHelper, module.dbDao(context), module.imagesMediaStoreDao(context), scanner,
                        module.bitmapDao(screenshotSettings), fileGenerator),
                module.videoDao(fileHelper, module.videoMediaStoreDao(context), scanner,
                        new SafeMediaMetadataRetriever.Factory(context)));
    }

    @Test
    public void savesInChosenFormatAndDirectoryAndListsIt() throws IOException {
        // A 4x4 bitmap is enough to produce a real encoded file.
        Image saved = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        assertEquals(shots, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);
        byte[] magic = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(magic));
        }
        // JPEG files begin with the bytes FF D8; each byte is masked with 0xFF to undo Java's
        // signed bytes, then joined big-endian into one 16-bit value to compare with 0xFFD8.
        assertEquals("JPEG data", 0xFFD8, ((magic[0] & 0xFF) << 8) | (magic[1] & 0xFF));

        List<Image> images = domainModel.getImages(shots.getAbsolutePath());
        assertEquals(Collections.singletonList(saved), images);
        assertFalse(images.get(0).isFavorite());
        // A null directory yields an empty list rather than an exception.
        assertTrue(domainModel.getImages(null).isEmpty());
    }

    @Test
    public void favouriteFollowsTheMoveAndIsUnmarked() throws IOException {
        Image saved = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        domainModel.markFavorite(Collections.singletonList(saved));
        assertTrue(domainModel.getImages(shots.getAbsolutePath()).get(0).isFavorite());

        // The target has both a new folder and a new name, so the move changes the full path.
        Image to = new Image(new File(folder.newFolder("moved"), "renamed.jpg"));
        saved.setIsFavorite(true);
        domainModel.move(saved, to);

        assertFalse(saved.exists());
        assertTrue(to.exists());
        // The old folder no longer lists the image.
        assertTrue(domainModel.getImages(shots.getAbsolutePath()).isEmpty());
        // The favourites now hold the new path, so the move carried the favourite record over
        // instead of dropping it.
        assertEquals(Collections.singletonList(to), domainModel.getFavorites());
        assertTrue(domainModel.getImages(to.getParent()).get(0).isFavorite());

        domainModel.unmarkFavorite(Collections.singletonList(to));
        // unmarkFavorite clears the flag on the passed Image object too, not only the stored
        // record.
        assertFalse(to.isFavorite());
        assertTrue(domainModel.getFavorites().isEmpty());
    }

    @Test
    public void deleteRemovesFileFavouriteAndTellsTheObserver() throws IOException {
        Image saved = domainModel.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        domainModel.markFavorite(Collections.singletonList(saved));

        assertTrue(domainModel.delete(saved));

        assertFalse(saved.exists());
        assertTrue(domainModel.getFavorites().isEmpty());
        // Deleting also tells the screenshot manager to ignore the file's path.
        assertTrue(ignored.contains(saved.getAbsolutePath()));
        // A second delete of the now missing file returns false.
        assertFalse("already gone", domainModel.delete(saved));
    }

    @Test
    public void listsMp4VideosWithTheirMetadata() throws IOException {
        File videos = folder.newFolder("videos");
        File mp4 = new File(videos, "clip.mp4");
        assertTrue(mp4.createNewFile());
        // A non-mp4 file in the same folder must stay out of the list.
        assertTrue(new File(videos, "notes.txt").createNewFile());
        // Robolectric's retriever answers with the metadata registered for the data source.
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(mp4));
        // Duration is registered as the string "4200" in milliseconds, together with width and
        // height for the same source.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");

        List<Video> list = domainModel.getVideos(context, videos);

        assertEquals(1, list.size());
        Video video = list.get(0);
        assertEquals(mp4, video.getFile());
        // The registered "4200" string comes back as the number 4200.
        assertEquals(4200, video.getDuration());

        assertTrue(domainModel.delete(video));
        assertFalse(mp4.exists());
        // Once its only video is deleted, the folder lists as an empty list, not null.
        assertNotNull(domainModel.getVideos(context, videos));
        assertTrue(domainModel.getVideos(context, videos).isEmpty());
    }

    /** Records the paths the domain model asks it to ignore. */
    private final class RecordingScreenshotManager implements ScreenshotManager {
        @Override public void withFragment(Fragment fragment) { }
        @Override public void withActivity(Activity activity) { }
        @Override public void start() { }
        @Override public void stop() { }
        @Override public void setListener(Listener listener) { }
        /**
         * Reports disabled; every method but ignore does nothing, since only the ignored paths
         * matter here.
         */
        @Override public boolean isEnabled() { return false; }
        @Override public boolean handleActivityResult(int requestCode, int resultCode, Intent data) { return false; }
        /**
         * An inner, non-static class so it can append to the running test's ignored list.
         */
        @Override public void ignore(String... paths) {
            Collections.addAll(ignored, paths);
        }
    }
}

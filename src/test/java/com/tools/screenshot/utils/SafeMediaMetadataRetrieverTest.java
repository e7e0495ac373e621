/*
 * Tests SafeMediaMetadataRetriever.Factory on files in a temporary folder. For each file, metadata
 * or an exception is registered on the shadow for that file's data source before create is called.
 * A missing file, a directory, or a source that throws each give null. Otherwise the retriever
 * returns the parsed numbers, with zero for a value that does not parse.
 */
package com.tools.screenshot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's MediaMetadataRetriever shadow stands in for the platform decoder: it answers the
 * metadata a test registers for a data source, and throws what a test registers.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeMediaMetadataRetrieverTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One factory per test instance, bound to the application context.
     */
    private final SafeMediaMetadataRetriever.Factory factory =
            new SafeMediaMetadataRetriever.Factory(context);

    @Test
    public void createGivesNullForAMissingFile() {
        assertNull(factory.create(new File(folder.getRoot(), "missing.mp4")));
        // The folder root exists but is a directory, and it is expected to give null as well.
        assertNull(factory.create(folder.getRoot()));
    }

    @Test
    public void createGivesNullWhenTheFileIsNotReadableMedia() throws IOException {
        File file = folder.newFile("broken.mp4");
        // The exception is keyed to the data source built from the file's file uri, so it fires
        // only when that file is opened.
        ShadowMediaMetadataRetriever.addException(
                DataSource.toDataSource(context, Uri.fromFile(file)),
                new IllegalArgumentException("not media"));
        assertNull(factory.create(file));
    }

    @Test
    public void readsDurationAndSizeAndZeroForWhatIsMissingOrBad() throws IOException {
        File file = folder.newFile("video.mp4");
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(file));
        ShadowMediaMetadataRetriever.addMetadata(source,
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        ShadowMediaMetadataRetriever.addMetadata(source,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "abc");

        SafeMediaMetadataRetriever retriever = factory.create(file);
        assertNotNull(retriever);
        assertEquals(12500L, retriever.getDuration());
        assertEquals(720, retriever.getWidth());
        assertEquals(0, retriever.getHeight());
        retriever.release();
    }
}

/*
 * The real app component supplies the domain model and file generator. Each test builds its own
 * VideoActionHandler with two RecordingEditor instances: the mp4parser slot first, the muxer
 * second. trim runs trimCallable synchronously on the test thread for the range 2 to 5. The
 * assertions then count each editor's recorded inputs and check whether a Video came back.
 */
package com.tools.screenshot.helpers.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import android.content.Context;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Trimming tries the MediaMuxer editor first and falls back to the mp4parser editor with the same
 * input; the trimmed video is loaded from the output file only when one of them succeeded. The
 * editors stand in for MediaMuxer and mp4parser, which need real video; the domain model and the
 * file generator are the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActionHandlerTest {

    /**
     * Records each trim; a successful one writes the output file as an editor would.
     */
    private static final class RecordingEditor implements VideoEditor {
        /**
         * Fixed at construction: every trim on this editor either succeeds and writes output, or
         * fails.
         */
        final boolean succeeds;
        /**
         * Inputs in call order, kept as objects so a test can compare identity across editors.
         */
        final List<TrimOperationInput> trims = new ArrayList<>();

        RecordingEditor(boolean succeeds) {
            this.succeeds = succeeds;
        }

        @Override
        public boolean append(AppendOperationInput input) {
            // Trimming must never reach append; a call fails the test.
            throw new AssertionError("not expected");
        }

        @Override
        public boolean trim(TrimOperationInput input) {
            trims.add(input);
            if (succeeds) {
                // The output path is everything after "outputVideo=" in the input's toString, so
                // the field must be the last one in that text.
                String description = input.toString();
                String output = description.substring(description.indexOf("outputVideo=") + "outputVideo=".length());
                // Writes the file a successful editor would leave, so the handler has something to
                // load.
                write(new File(output));
            }
            // The handler sees only this boolean, which decides whether it falls back to the other
            // editor.
            return succeeds;
        }
    }

    private Context context;
    private VideoActionHandler app;
    private Video source;

    /**
     * Writes four bytes, so the file exists and is non-empty; used for both the source video and
     * trim outputs.
     */
    private static void write(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 8});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The handler is taken from the component only for its domain model and file generator
        // fields.
        app = AppComponentFactory.create(context).videoActionHandler();
        // The source lives in an app-owned Videos folder, which the first test compares the
        // output's folder against.
        File dir = new File(context.getExternalFilesDir(null), "Videos");
        dir.mkdirs();
        File file = new File(dir, "source.mp4");
        // The source file must exist on disk before the Video is built.
        write(file);
        source = new Video(file);
    }

    private Video trim(RecordingEditor mp4Parser, RecordingEditor muxer) throws Exception {
        // The last constructor argument is passed as null.
        VideoActionHandler handler = new VideoActionHandler(app.domainModel, mp4Parser, muxer,
                app.fileGenerator, null);
        // The range 2 to 5 is passed through unchanged; call() returns the loaded Video, or null.
        return handler.trimCallable(context, source, 2, 5).call();
    }

    @Test
    public void muxerSuccessSkipsMp4Parser() throws Exception {
        RecordingEditor muxer = new RecordingEditor(true);
        RecordingEditor mp4Parser = new RecordingEditor(true);

        Video trimmed = trim(mp4Parser, muxer);

        assertNotNull(trimmed);
        // The generated output file is created in the source video's folder.
        assertEquals(source.getFile().getParentFile(), trimmed.getFile().getParentFile());
        assertEquals(1, muxer.trims.size());
        // A muxer success ends the trim; mp4parser is never called.
        assertEquals(0, mp4Parser.trims.size());
    }

    @Test
    public void muxerFailureFallsBackToMp4ParserWithSameInput() throws Exception {
        RecordingEditor muxer = new RecordingEditor(false);
        RecordingEditor mp4Parser = new RecordingEditor(true);

        Video trimmed = trim(mp4Parser, muxer);

        assertNotNull(trimmed);
        assertEquals(1, mp4Parser.trims.size());
        // Identity, not equality: the fallback gets the very input object the muxer received.
        assertSame(muxer.trims.get(0), mp4Parser.trims.get(0));
    }

    @Test
    public void bothFailingGivesNoVideo() throws Exception {
        RecordingEditor muxer = new RecordingEditor(false);
        RecordingEditor mp4Parser = new RecordingEditor(false);

        // Both editors are tried once each, and with no success nothing is loaded.
        assertNull(trim(mp4Parser, muxer));
        assertEquals(1, muxer.trims.size());
        assertEquals(1, mp4Parser.trims.size());
    }
}

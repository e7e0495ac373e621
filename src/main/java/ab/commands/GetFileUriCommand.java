/*
 * Finds a Uri for the model File. When VersionUtils.isNougatOrAbove() is true, it queries the
 * MediaStore collection from the MediaProvider for the row whose data column equals the file's
 * absolute path, then builds a content Uri from that row's id; otherwise it uses a file Uri. When
 * no Uri is found, onEnd asks the media scanner to index the file and falls back to a FileProvider
 * Uri under the given authority. super.onEnd then delivers the Uri. setModel must be called first
 * because every path reads getModel().
 */
package ab.commands;

import ab.utils.Collectors;
import ab.utils.Function;
import ab.utils.TaskUtils;
import ab.utils.VersionUtils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class GetFileUriCommand
    extends AbstractCommand<File, Void, Uri> {

    //--------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------

    public static final MediaProvider MEDIA_PROVIDER_IMAGE = new MediaProvider() {

        @Override
        public String columnData() {
            // Matched against the file's absolute path in the query's where clause.
            return MediaStore.MediaColumns.DATA;
        }

        @Override
        public String columnId() {
            return MediaStore.MediaColumns._ID;
        }

        @Override
        public String mimeType() {
            return "image/*";
        }

        @Override
        public Uri uri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
    };

    //--------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------

    private final Context context;
    /**
     * Passed to FileProvider.getUriForFile in the fallback; it must name a FileProvider the app
     * declares, or that call throws IllegalArgumentException.
     */
    private final String authority;
    private final MediaProvider mediaProvider;

    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------

    public GetFileUriCommand(Context context, String authority, MediaProvider mediaProvider) {
        this.context = context;
        this.authority = authority;
        this.mediaProvider = mediaProvider;
    }

    //--------------------------------------------------------------------------
    // AbstractCommand
    //--------------------------------------------------------------------------

    @Override
    protected Uri executeOrThrow() throws Exception {
        Uri result = null;
        if (VersionUtils.isNougatOrAbove()) {
            // Only the id and path columns are needed: the id builds the Uri, and the path column
            // is the filter.
            String[] projection = new String[]{mediaProvider.columnId(), mediaProvider.columnData()};
            String where = mediaProvider.columnData() + "=?";
            // The path is bound as a selection argument for the "=?" placeholder, not concatenated
            // into the where string.
            Cursor cursor = context.getContentResolver().query(mediaProvider.uri(), projection, where, new String[]{getModel().getAbsolutePath()}, null);
            // id stays null when Collectors.get yields nothing for the cursor, for example when
            // the file has no MediaStore row yet.
            Long id = Collectors.get(cursor, new Function<Cursor, Long>() {
                @Override
                public Long apply(@Nullable Cursor cursor) {
                    return cursor.getLong(cursor.getColumnIndex(mediaProvider.columnId()));
                }
            });
            if (id != null) {
                result = ContentUris.withAppendedId(mediaProvider.uri(), id);
            }
        } else {
            // This branch gives a Uri whenever the model is set, so onEnd's scan path is reached
            // after a failed MediaStore lookup or an exception in executeOrThrow.
            result = Uri.fromFile(getModel());
        }

        Timber.d("uri=%s file=%s", result, getModel());
        return result;
    }

    @Override
    protected void onEnd(@Nullable Uri result) {
        // A null result means no MediaStore row matched, or executeOrThrow threw; scanning indexes
        // the file so it can get a content Uri.
        if (result == null) {
            MediaScannerConnection.scanFile(context,
                    new String[]{getModel().getAbsolutePath()}, new String[]{mediaProvider.mimeType()},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, @Nullable Uri uri) {
                            if (uri == null) {
                                Timber.d("uri for file=%s not found by scanning", getModel());
                                // If the scanner also finds nothing, the file is exposed through
                                // the app's FileProvider instead.
                                uri = FileProvider.getUriForFile(context, authority, getModel());
                            }
                            // The scanner calls back on its own thread; the listener is told
                            // on the UI thread, as executeAsync promises.
                            final Uri found = uri;
                            TaskUtils.callOnUi(new Callable<Object>() {
                                @Override
                                public Object call() {
                                    // Calls the base onEnd so the result goes straight to the
                                    // listener without this override's null check running again.
                                    GetFileUriCommand.super.onEnd(found);
                                    return null;
                                }
                            });
                        }
                    });
        } else {
            super.onEnd(result);
        }
    }

    //--------------------------------------------------------------------------
    // Other classes
    //--------------------------------------------------------------------------

    public interface MediaProvider {
        /**
         * Names the column that holds a file path; it is compared with the model's absolute path.
         */
        String columnData();

        String columnId();

        String mimeType();

        Uri uri();
    }
}

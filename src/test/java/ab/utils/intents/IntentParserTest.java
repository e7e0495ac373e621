/*
 * Resolves image uris of several kinds through IntentParser into a MediaHolder's file path and
 * content uri. One in-memory content provider answers both media store and downloads queries from
 * a static id-to-path table. Documents-provider entries are added to the package manager for the
 * three document authorities. Each test builds a uri, wraps it in an intent's data and checks the
 * resolved path, and for content and file uris also the content uri that is kept.
 */
package ab.utils.intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ab.utils.mediastore.MediaStoreDao;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentParserTest {

    /**
     * Stands in for the media store and the downloads provider: rows of _id and _data, found by
     * an id at the end of the uri, by "_id=?" or by "_data=?".
     */
    public static class RowsProvider extends ContentProvider {
        /**
         * Static, so every provider instance under either authority reads the same rows; setUp
         * clears and refills it before each test.
         */
        static final Map<Long, String> ROWS = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                            String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            for (Map.Entry<Long, String> row : ROWS.entrySet()) {
                String last = uri.getLastPathSegment();
                boolean match;
                // With no selection, the row is picked by the uri's last segment; for example, a
                // uri ending in 15 matches id 15.
                if (selection == null) {
                    match = last.equals(String.valueOf(row.getKey()));
                } else if (selection.startsWith("_id")) {
                    // A selection starting with _id compares the first argument with the id; every
                    // other selection compares it with the path.
                    match = args[0].equals(String.valueOf(row.getKey()));
                } else {
                    match = args[0].equals(row.getValue());
                }
                if (match) {
                    cursor.addRow(new Object[]{row.getKey(), row.getValue()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private IntentParser parser;

    @Before
    public void setUp() {
        RowsProvider.ROWS.clear();
        RowsProvider.ROWS.put(15L, "/sdcard/Pictures/fifteen.png");
        RowsProvider.ROWS.put(42L, "/sdcard/Download/fortytwo.jpg");
        // The same provider class serves both authorities, so a row can be found through either
        // one.
        Robolectric.setupContentProvider(RowsProvider.class, "media");
        Robolectric.setupContentProvider(RowsProvider.class, "downloads");
        for (String authority : new String[]{"com.android.providers.media.documents",
                "com.android.providers.downloads.documents",
                "com.android.externalstorage.documents"}) {
            // Each document authority gets a package manager entry with the documents-provider
            // intent filter; no provider object is created for them.
            registerDocumentsProvider(authority);
        }
        parser = new IntentParser(context, new MediaStoreDao(context));
    }

    private void registerDocumentsProvider(String authority) {
        // The authority also serves as the component class name, which here only has to be unique.
        ComponentName name = new ComponentName(context.getPackageName(), authority);
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = name.getClassName();
        info.packageName = name.getPackageName();
        info.exported = true;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(name,
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    private MediaHolder parse(Uri uri) throws Exception {
        return parser.getImage(new Intent().setData(uri));
    }

    @Test
    public void documentUrisResolveByProvider() throws Exception {
        Uri primary = DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "primary:Pictures/a.jpg");
        // A primary: document id maps to the same relative path under the external storage
        // directory.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/a.jpg")
                .getAbsolutePath(), parse(primary).getPath());

        Uri otherVolume = DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "1234-ABCD:Pictures/a.jpg");
        // An id on any other volume yields no path.
        assertNull(parse(otherVolume).getPath());

        Uri media = DocumentsContract.buildDocumentUri(
                "com.android.providers.media.documents", "image:15");
        MediaHolder image = parse(media);
        assertEquals("/sdcard/Pictures/fifteen.png", image.getPath());
        // A media document resolves through row 15 but keeps no content uri.
        assertNull(image.contentUri);

        Uri download = DocumentsContract.buildDocumentUri(
                "com.android.providers.downloads.documents", "42");
        // A downloads document id of 42 resolves through row 42.
        assertEquals("/sdcard/Download/fortytwo.jpg", parse(download).getPath());
    }

    @Test
    public void contentAndFileUrisResolveThroughTheMediaStore() throws Exception {
        Uri content = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "15");
        MediaHolder fromContent = parse(content);
        assertEquals("/sdcard/Pictures/fifteen.png", fromContent.getPath());
        // A media store content uri is kept as its own content uri.
        assertEquals(content, fromContent.contentUri);

        MediaHolder fromFile = parse(Uri.fromFile(new File("/sdcard/Download/fortytwo.jpg")));
        assertEquals("/sdcard/Download/fortytwo.jpg", fromFile.getPath());
        // A file uri is matched by its _data path to row 42, and the content uri is built from
        // that id.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"),
                fromFile.contentUri);
    }
}

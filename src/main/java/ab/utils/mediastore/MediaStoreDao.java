/*
 * Looks up rows in an Android MediaStore table through the content resolver. It turns a file path
 * into a content URI with the row ID appended, and turns a URI or a row ID back into the stored
 * file path. Each query hands its cursor and a small row-mapping function to Collectors.get, and
 * each lookup is logged with Timber.
 */
package ab.utils.mediastore;

import ab.utils.Collectors;
import ab.utils.Function;
import ab.utils.StringUtils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import timber.log.Timber;

public class MediaStoreDao {
	private final Context context;

	public MediaStoreDao(Context context) {
		// Keeps the application context rather than the caller's, so a long-lived DAO does not
		// hold an Activity alive.
		this.context = context.getApplicationContext();
	}

	@Nullable
	public Uri getContentUri(final Uri baseUri, final String filePath) {
		if (baseUri == null) throw new NullPointerException("Must provide base URI");
		if (TextUtils.isEmpty(filePath)) throw new IllegalArgumentException("Must provide a path");
		// Selects by exact match on the DATA column, binding the path as a selection argument
		// rather than joining it into the SQL.
		Long id = Collectors.get(
				context.getContentResolver().query(
						baseUri,
						new String[]{MediaStore.MediaColumns._ID, MediaStore.Files.FileColumns.DATA},
						MediaStore.Files.FileColumns.DATA + "=?",
						new String[]{filePath},
						null
				),
				new Function<Cursor, Long>() {
					@Override
					public Long apply(Cursor o) {
						return o.getLong(o.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
					}
				}
		);

		Uri result = null;
		if (id != null) result = ContentUris.withAppendedId(baseUri, id);
		Timber.d("path=%s ID=%d result=%s", filePath, id, result);
		return result;
    }

	public String getPath(Uri uri) {
		if (uri == null) throw new NullPointerException("Must provide a uri");
		// The uri itself names the row, so no selection is passed and only the DATA column is
		// read.
		String path = StringUtils.returnEmptyIfNull(Collectors.get(
				context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null),
				new Function<Cursor, String>() {
					@Override
					public String apply(Cursor o) {
						return o.getString(o.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
					}
				}));
		Timber.d("uri=%s path=%s", uri, path);
		return path;
	}

	public String getPath(Uri baseUri, String id) {
		if (TextUtils.isEmpty(id)) throw new IllegalArgumentException("Must provide an ID");
		String path = StringUtils.returnEmptyIfNull(Collectors.get(
				context.getContentResolver().query(
						baseUri,
						new String[]{MediaStore.MediaColumns._ID, MediaStore.Files.FileColumns.DATA},
						MediaStore.MediaColumns._ID + "=?",
						new String[]{id},
						null
				),
				new Function<Cursor, String>() {
					@Override
					public String apply(Cursor o) {
						return o.getString(o.getColumnIndex(MediaStore.Files.FileColumns.DATA));
					}
				}));
		Timber.d("id=%s path=%s", id, path);
		return path;
	}
}

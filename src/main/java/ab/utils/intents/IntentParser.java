/*
 * Turns the result intent from a camera or image picker into either a bitmap or a MediaHolder
 * carrying the image's file path and Uris. getImage sorts the Uri into storage-access documents,
 * plain content Uris and file Uris. For content Uris it asks MediaStoreDao for the path, and for
 * file paths it asks for a content Uri. When an id or type isn't handled, the error is logged and
 * the holder is returned without a path instead of throwing.
 */
package ab.utils.intents;

import ab.utils.VersionUtils;
import ab.utils.mediastore.MediaStoreDao;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import timber.log.Timber;

public class IntentParser {
  private final Context context;
  private final MediaStoreDao mediaStoreDao;
  /**
   * Base Uri for numeric download ids; the id is appended to it to form the row the DAO resolves.
   */
  private static final Uri downloadsUri = Uri.parse("content://downloads/public_downloads");

  public IntentParser(Context context, MediaStoreDao mediaStoreDao) {
    this.context = context.getApplicationContext();
    this.mediaStoreDao = mediaStoreDao;
  }

  public Bitmap getBitmapFromCapturedImageUsingCamera(Intent source) {
    if (source == null) {
      throw new NullPointerException("Intent is null");
    }
    if (source.getExtras() == null) {
      throw new IllegalArgumentException("Extras are null");
    }
    // The camera returns a small thumbnail under the "data" extra when no output Uri was given; if
    // that key is missing, the result is null.
    return (Bitmap) source.getExtras().get("data");
  }

  public MediaHolder getImage(Intent source) throws FileNotFoundException {
    if (source == null) {
      throw new NullPointerException("Must provide intent");
    }
    Uri uri = source.getData();
    if (uri == null) {
      throw new IllegalArgumentException("intent.getData is null");
    }
    MediaHolder result = new MediaHolder();
    result.uri = uri;

    // Document Uris exist only from KitKat on, and their id encodes where the file lives, such as
    // "image:42" or "primary:DCIM/a.jpg".
    if (VersionUtils.isKitkatOrAbove() && DocumentsContract.isDocumentUri(context, uri)) {
      final String docId = DocumentsContract.getDocumentId(uri);
      switch (uri.getAuthority()) {
        case "com.android.providers.downloads.documents":
          // Newer devices may give "raw:/full/path" or other non-numeric ids instead of a row id.
          if (docId.startsWith("raw:")) {
            // Drops the four characters of "raw:", so "raw:/sdcard/Download/a.jpg" gives
            // "/sdcard/Download/a.jpg".
            result.setPath(docId.substring(4));
          } else if (docId.matches("\\d+")) {
            uri = ContentUris.withAppendedId(downloadsUri, Long.valueOf(docId));
            result.setPath(mediaStoreDao.getPath(uri));
          } else {
            String message =
                String.format(Locale.ENGLISH, "Unsupported download id=%s", docId);
            Timber.e(new RuntimeException(message));
          }
          break;
        case "com.android.providers.media.documents":
        case "com.android.externalstorage.documents":
          // Splitting at ':' puts the type first and the rest second, so "image:42" gives "image"
          // and "42".
          final String[] split = docId.split(":");
          if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            if ("primary".equals(split[0])) {
              File base = Environment.getExternalStorageDirectory();
              // Only the primary volume is mapped, by resolving the rest of the id against the
              // external storage root.
              result.setPath(new File(base, split[1]).getAbsolutePath());
            } else {
              String message =
                  String.format(Locale.ENGLISH, "Unsupported storage type=%s", split[0]);
              Timber.e(new RuntimeException(message));
            }
          } else {
            if ("image".equals(split[0])) {
              uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
              // The media row id is passed along with the images table Uri so the DAO can find
              // that row's path.
              result.setPath(mediaStoreDao.getPath(uri, split[1]));
            } else {
              String message =
                  String.format(Locale.getDefault(), "Unsupported media type=%s", split[0]);
              Timber.e(new RuntimeException(message));
            }
          }
          break;
      }
    } else {
      String scheme = uri.getScheme();
      // Schemes other than content and file leave only uri set.
      switch (scheme) {
        case ContentResolver.SCHEME_CONTENT:
          result.contentUri = uri;
          result.setPath(mediaStoreDao.getPath(result.contentUri));
          break;
        case ContentResolver.SCHEME_FILE:
          result.setPath(uri.getPath());
          // Asks MediaStoreDao for the images-table content Uri that matches this file path.
          result.contentUri = mediaStoreDao.getContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri.getPath());
          break;
      }
    }
    return result;
  }
}

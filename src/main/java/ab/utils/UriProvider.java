/*
 * Pulls image Uris out of incoming view or send intents and turns local files into Uris that other
 * apps can open. getImageUriForViewOrSend tries the intent's data first and falls back to the
 * EXTRA_STREAM extra only when data is absent. getShareable picks a FileProvider Uri or a plain
 * file Uri depending on the platform version.
 */
package ab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UriProvider {

  private final Context context;
  private final String authority;

  public UriProvider(Context context, String authority) {
    this.context = context;
    this.authority = authority;
  }

  @Nullable
  public Uri getImageUriForView(Intent source) {
    Uri uri = null;
    if (source != null) uri = source.getData();
    return uri;
  }

  @NonNull
  public List<Uri> getImageUriForViewOrSend(Intent source) {
    List<Uri> list = new ArrayList<>();
    Uri data = getImageUriForView(source);
    if (data == null) {
      list = getImageUrisForSend(source);
    } else {
      list.add(data);
    }
    return list;
  }

  @NonNull
  public List<Uri> getImageUrisForSend(Intent source) {
    List<Uri> list = new ArrayList<>();
    if (source != null) {
      Uri uri = null;
      // EXTRA_STREAM may hold a single Uri or a list. Reading a list as a single Uri fails the
      // cast, which is caught and logged, and then the list form is tried.
      try {
        //noinspection ConstantConditions
        uri = source.getParcelableExtra(Intent.EXTRA_STREAM);
      } catch (Throwable t) {
        Timber.e(t);
      }
      if (uri == null) {
        try {
          list = source.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        } catch (Throwable t) {
          Timber.e(t);
        }
      } else {
        list.add(uri);
      }
    }
    // getParcelableArrayListExtra gives null when the extra is absent, so a fresh list keeps the
    // non-null result.
    if (list == null) list = new ArrayList<>();
    return list;
  }

  public Uri getShareable(File file) {
    if (file == null) {
      throw new NullPointerException("Must provide a File");
    }
    Uri shareable;
    if (VersionUtils.isNougatOrAbove()) {
      shareable = FileProvider.getUriForFile(context, authority, file);
    } else {
      shareable = Uri.fromFile(file);
    }
    return shareable;
  }
}

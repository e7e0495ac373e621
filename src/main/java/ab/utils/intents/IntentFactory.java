package ab.utils.intents;

import ab.utils.LocaleUtils;
import ab.utils.MimeTypeUtils;
import ab.utils.UrlUtils;
import ab.utils.VersionUtils;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * Builds intents; methods marked Nullable return null when no activity on the device can handle
 * them, so starting them never finds no handler.
 */
public class IntentFactory {

  private final Context context;

  public IntentFactory(Context context) {
    // Keeps the application context so a passed Activity is not held past its lifetime.
    this.context = context.getApplicationContext();
  }

  private Intent getResolvableIntent(Intent intent) {
    ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
    return resolveInfo == null ? null : intent;
  }

  @Nullable
  private Intent createViewIntentIfResolvable(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    return isResolvable(intent) ? intent : null;
  }

  private boolean isResolvable(Intent intent) {
    return intent.resolveActivity(context.getPackageManager()) != null;
  }

  public boolean canCaptureImageUsingCamera() {
    return isResolvable(captureImageUsingCamera());
  }

  /**
   * Returns intent to capture a image via camera. The caller should specify a
   * file to save to via {@link #captureImageUsingCamera(Uri)} otherwise the camera may return a
   * small bitmap in {@link android.app.Activity#onActivityResult(int, int, Intent)}.
   */
  public Intent captureImageUsingCamera() {
    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
  }

  /**
   * With EXTRA_OUTPUT the full image goes to saveTo instead of a thumbnail in the result.
   */
  public Intent captureImageUsingCamera(Uri saveTo) {
    return captureImageUsingCamera().putExtra(MediaStore.EXTRA_OUTPUT, saveTo);
  }

  @Nullable
  public Intent open(File file) {
    String mimeType = MimeTypeUtils.getMimeType(file);
    Intent result = null;
    // Null when no MIME type is known for the file.
    if (!TextUtils.isEmpty(mimeType)) {
      result = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mimeType);
    }
    return result;
  }

  /**
   * Create an intent to open someone's Android app page
   *
   * @param builder package name of Android app
   */
  @Nullable
  public Intent openAndroidAppWebPage(String builder) {
    // Store page as a web URL, so any browser can open it. Null if nothing handles it.
    String uri = new StringBuilder().append("https://play.google.com/store/apps/details?id=")
        .append(builder)
        .toString();
    return createViewIntentIfResolvable(uri);
  }

  /**
   * Create an intent that will open an app on this device.
   *
   * @param packageName package name
   */
  public Intent openAppOnDevice(String packageName) {
    // Null when the package is not installed or has no launcher activity.
    return context.getPackageManager().getLaunchIntentForPackage(packageName);
  }

  public Intent openImage(Uri uri) {
    return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
  }

  /**
   * Gets intent to pick an image.
   */
  @Nullable
  public Intent pickImageFromDocuments() {
    Intent intent;
    // OPEN_DOCUMENT needs KitKat; OPENABLE limits choices to content that can be opened as a
    // stream.
    if (VersionUtils.isKitkatOrAbove()) {
      intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
    } else {
      intent = new Intent(Intent.ACTION_GET_CONTENT);
    }
    intent.setType("image/*");
    return getResolvableIntent(intent);
  }

  public Intent pickWifiNetwork() {
    return new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
  }

  @Nullable
  public Bundle scaleFromView(@Nullable View source) {
    ActivityOptionsCompat options = null;
    if (source != null) {
      // Scale starts from the whole view: offsets are relative to it, so a 200x100 view animates
      // from its own 200x100 bounds.
      int left = 0;
      int top = 0;
      int width = source.getWidth();
      int height = source.getHeight();
      options = ActivityOptionsCompat.makeScaleUpAnimation(source, left, top, width, height);
    }
    // Null without a source view, so the default transition is used.
    return options != null ? options.toBundle() : null;
  }

  @Nullable
  public Intent searchLocation(String location) {
    // Encoded before appending so spaces and symbols stay inside the q parameter.
    String query = UrlUtils.encode(location);
    Timber.d("Search location=%s", query);
    String uri = new StringBuilder().append("https://www.google.com/maps?q=").append(query).toString();
    return createViewIntentIfResolvable(uri);
  }

  @Nullable
  public Intent searchWeb(String query) {
    Intent searchIntent =
        new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query);
    searchIntent = getResolvableIntent(searchIntent);
    // With no web search handler, falls back to the Chrome store page; if that fails too the error
    // is logged and null is returned.
    if (searchIntent == null) {
      searchIntent = openAndroidAppWebPage("com.android.chrome");
      if (searchIntent == null) {
        RuntimeException throwable =
            new RuntimeException("Could not find any browser. Could not open install chrome page.");
        Timber.e(throwable);
      }
    }
    return searchIntent;
  }

  public Intent sendEmail(String address, String subject, String text) {
    // EXTRA_EMAIL must be a String array even for a single address.
    return new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_EMAIL, new String[] { address })
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text);
  }

  /**
   * Gets an intent that can be started with {@link Context#startActivity} for sharing
   * an image. This intent is generally used in {@link android.app.Activity#startActivity} wrapped in
   * {@code Intent.createChooser(...)}.
   *
   * @param withContentUri this is public uri that allows other apps to handle this intent. Use
   * {@code UriProvider.getShareable(File)} to get a public uri that can be
   * used in this method.
   */
  public Intent shareImageWithContentUri(Uri withContentUri) {
    return new ShareIntentBuilder().withType("image/*").withContentUri(withContentUri).build();
  }

  /**
   * Gets an intent that can be started with {@link Context#startActivity} for sharing
   * images. This intent is generally used in {@link android.app.Activity#startActivity} wrapped in
   * {@code Intent.createChooser(...)}.
   *
   * @param withContentUris this is public uri that allows other apps to handle this intent. Use
   * {@code UriProvider.getShareable(File)} to get a public uri that can be
   * used in this method.
   */
  public Intent shareImagesWithContentUri(ArrayList<Uri> withContentUris) {
    return new ShareIntentBuilder().withType("image/*").withContentUris(withContentUris).build();
  }

  public Intent shareText(String text) {
    return new ShareIntentBuilder().withType("text/plain").withText(text).build();
  }

  @Nullable
  public Intent translate(String query) {
    query = UrlUtils.encode(query);
    String lang = LocaleUtils.getSystemLanguage();
    if (TextUtils.isEmpty(lang)) lang = "en";
    Timber.d("translate text=%s with language=%s", query, lang);
    // Locale.ENGLISH keeps the URL independent of the device locale.
    String uri = String.format(Locale.ENGLISH, "https://translate.google.com/#auto/%s/%s", lang, query);
    Intent intent = createViewIntentIfResolvable(uri);
    // Falls back to the Chrome store page, which may also be null.
    return intent == null ? openAndroidAppWebPage("com.android.chrome") : intent;
  }

  public @NonNull
  Intent uninstall() {
    // Targets this app's own package, as "package:" followed by its package name.
    Uri uri = Uri.parse(String.format("package:%s", context.getPackageName()));
    return new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
  }
}

/*
 * Builds Intents for common system actions such as camera capture, viewing files and web pages,
 * picking images, sharing, email and uninstalling. Several methods ask the package manager whether
 * an activity can handle the intent and return null when none can, while others return their
 * intent unchecked and leave that to the caller. Web search and translate fall back to the store
 * page for the Chrome package when their own intent cannot be resolved.
 */
package app.doodle.common.intent;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import ab.utils.LocaleUtils;
import ab.utils.MimeTypeUtils;
import ab.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

import static android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK;
import static java.lang.String.format;

public class IntentFactory {

    /**
     * The application context is kept, so a factory created from an activity does not hold on to
     * that activity.
     */
    private final Context appContext;

    public IntentFactory(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Asks the package manager, with no flags, for a matching activity; it reaches the same answer
     * as isResolvable but through PackageManager.resolveActivity.
     */
    @Nullable
    private Intent resolvableOrNull(Intent intent) {
        PackageManager packageManager = appContext.getPackageManager();
        return (packageManager.resolveActivity(intent, 0) == null ? null : intent);
    }

    @Nullable
    private Intent viewUrlIfResolvable(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        return (isResolvable(intent) ? intent : null);
    }

    private boolean isResolvable(Intent intent) {
        PackageManager packageManager = appContext.getPackageManager();
        return intent.resolveActivity(packageManager) != null;
    }

    /**
     * Callers can test this before launching captureImageUsingCamera, which is returned without
     * any check.
     */
    public boolean canCaptureImageUsingCamera() {
        return isResolvable(captureImageUsingCamera());
    }

    public Intent captureImageUsingCamera() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * Passes the Uri as EXTRA_OUTPUT, where the camera app is to write the full image.
     */
    public Intent captureImageUsingCamera(Uri imageOutputUri) {
        return captureImageUsingCamera().putExtra(MediaStore.EXTRA_OUTPUT, imageOutputUri);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public Intent grantOverlayPermission() {
        // The package: Uri points the overlay permission screen at this app.
        Uri uri = Uri.parse(String.format("package:%s", appContext.getPackageName()));
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
    }

    @Nullable
    public Intent open(@NonNull File file) {
        // A file whose MIME type comes back empty yields null rather than an untyped view intent.
        String mimeType = MimeTypeUtils.getMimeType(file);
        return TextUtils.isEmpty(mimeType) ? null : new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), mimeType);
    }

    @Nullable
    public Intent openAndroidAppWebPage(String packageId) {
        return viewUrlIfResolvable("https://play.google.com/store/apps/details?id=" + packageId);
    }

    public Intent openAppOnDevice(String packageId) {
        // The package manager returns null here when the package has no launchable activity or is
        // not installed.
        return appContext.getPackageManager().getLaunchIntentForPackage(packageId);
    }

    public Intent openImage(Uri imageUri) {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(imageUri, "image/*");
    }

    @Nullable
    public Intent openWebPage(String url) {
        Intent intent = null;
        // A null or empty url gives null, as does a url that no installed activity can view.
        if (!TextUtils.isEmpty(url)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(appContext.getPackageManager()) == null) {
                intent = null;
            }
        }
        return intent;
    }

    @Nullable
    public Intent pickImageFromDocuments() {
        Intent intent;
        // From KitKat the document picker is used, with CATEGORY_OPENABLE so only content that can
        // be opened as a stream is offered; older versions use GET_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        return resolvableOrNull(intent);
    }

    public Intent pickWifiNetwork() {
        return new Intent(ACTION_PICK_WIFI_NETWORK);
    }

    @Nullable
    public Intent searchLocation(String locationName) {
        // The name is encoded before being appended as the q parameter of the maps URL.
        locationName = UrlUtils.encode(locationName);
        Timber.d("Search location=%s", locationName);
        return viewUrlIfResolvable("https://www.google.com/maps?q="+locationName);
    }

    @Nullable
    public Intent searchWeb(String query) {
        // A web search intent is tried first; if none resolves, the store page for the Chrome
        // package is returned, and null with a logged error if even that cannot be viewed.
        Intent intent = resolvableOrNull(new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, query));
        if (intent == null) {
            intent = openAndroidAppWebPage("com.android.chrome");
            if (intent == null) {
                Timber.e(new RuntimeException("Could not find any browser. Could not open install chrome page."));
            }
        }
        return intent;
    }

    public Intent sendEmail(String recipientEmail, String subject, String message) {
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in one.
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, new String[] {recipientEmail})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, message);
    }

    public Intent shareImageWithContentUri(Uri imageContentUri) {
        ShareIntentBuilder builder = new ShareIntentBuilder().setType("image/*");
        builder.intent.putExtra(Intent.EXTRA_STREAM, imageContentUri);
        return builder.intent;
    }

    public Intent shareImagesWithContentUri(ArrayList<Uri> imageContentUris) {
        ShareIntentBuilder builder = new ShareIntentBuilder().setType("image/*");
        builder.intent.putExtra(Intent.EXTRA_STREAM, imageContentUris);
        return builder.intent;
    }

    public Intent shareText(String text) {
        ShareIntentBuilder builder = new ShareIntentBuilder().setType("text/plain");
        builder.intent.putExtra(Intent.EXTRA_TEXT, text);
        return builder.intent;
    }

    @Nullable
    public Intent translate(String queryString) {
        queryString = UrlUtils.encode(queryString);
        // For a French system locale the URL ends in auto/fr/ followed by the encoded text; an
        // empty language falls back to en.
        Locale systemLocale = LocaleUtils.getSystemLocale();
        String language = systemLocale.getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        Timber.d("translate text=%s with language=%s", queryString, language);
        Intent intent = viewUrlIfResolvable(
                String.format(Locale.ENGLISH,
                        "https://translate.google.com/#auto/%s/%s",
                        language, queryString));
        // When nothing can view the translate page, the Chrome store page is used instead, and
        // that may itself be null.
        if (intent == null) {
            intent = openAndroidAppWebPage("com.android.chrome");
        }
        return intent;
    }

    @NonNull
    public Intent uninstall() {
        // Targets this app's own package, so the system uninstall prompt is for this app.
        Uri uri = Uri.parse(format("package:%s", appContext.getPackageName()));
        return new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
    }

}

/*
 * Builds the Intents that open the app's own screens, drive the recording service and hand images
 * or videos to other apps. Instance methods use the injected Context as the Intent target and for
 * resources. The two static merge builders take the Context as an argument instead, so Navigator
 * can pass an Activity or a Fragment's host, and they return null when input is missing. Files
 * shared outside the app go through getShareUri for their URI and through createShareIntent, which
 * may also add a promotional text.
 */
package com.tools.screenshot.navigation;

import ab.utils.VersionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.editing.video.MergeImagesActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import ab.utils.ArrayUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

/**
 * Simple factory to create intents.
 */
public final class IntentFactory {

    private final Context context;
    private final ScreenshotSettings settings;
    private final ab.utils.intents.IntentFactory commonIntentsFactory;

    IntentFactory(Context context, ScreenshotSettings settings,
        ab.utils.intents.IntentFactory commonIntentsFactory) {

        this.context = context;
        this.settings = settings;
        this.commonIntentsFactory = commonIntentsFactory;
    }

    public Intent edit(Image image) {
        // The absolute path stored under "IMAGE" is what ExtrasGetter.getImage reads back.
        return new Intent(context, EditActivity.class).putExtra("IMAGE", image.getAbsolutePath());
    }

    public Intent share(Image image, boolean premiumUser) {
        // Promotion is added only when the setting does not remove it and the user is not premium.
        // For example, removePromotion false and premiumUser false give true, and either one being
        // true gives false.
        boolean includePromotion = !settings.removePromotion() && !premiumUser;
        return createShareIntent(image, includePromotion, "image/*");
    }

    public Intent viewFolder(String path) {
        return new Intent(context, ImageSliderActivity.class).putExtra("IMAGE", path);
    }

    public Intent gotoHome(Integer openWith, Boolean startService) {
        // FLAG_ACTIVITY_NEW_TASK lets MainActivity start from a non-Activity Context.
        // ExtrasGetter.getHomeArgs reads both extras back.
        return new Intent(context, MainActivity.class).putExtra("OPEN_WITH", openWith)
            .putExtra("START_SERVICE", startService)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public Intent share(Video video) {
        // Video shares always pass includePromotion true, with no check of the settings or the
        // premium flag.
        return createShareIntent(video.getFile(), true, "video/mp4");
    }

    @Nullable
    public Intent editWithDigimage(Image image) {
        // If openAppOnDevice returns null, the fallback below opens the app's web page instead,
        // and no image URI or read grant is attached.
        Intent intent = commonIntentsFactory.openAppOnDevice("ab.ephoto");
        if (intent != null) {
            Uri uri = getShareUri(image);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = commonIntentsFactory.openAndroidAppWebPage("ab.ephoto");
        }
        return intent;
    }

    public Intent toggleCamera() {
        // Each toggle and recorder-control method targets TelecineService with an Intent that
        // differs only in its action string.
        return createTelecineIntent().setAction("TOGGLE_CAMERA");
    }

    public Intent toggleImage() {
        return createTelecineIntent().setAction("TOGGLE_IMAGE");
    }

    public Intent toggleText() {
        return createTelecineIntent().setAction("TOGGLE_TEXT");
    }

    public Intent toggleDraw() {
        return createTelecineIntent().setAction("TOGGLE_DRAW");
    }

    public Intent pauseRecorder() {
        return createTelecineIntent().setAction("PAUSE");
    }

    public Intent resumeRecorder() {
        return createTelecineIntent().setAction("RESUME");
    }

    public Intent stopRecorder() {
        return createTelecineIntent().setAction("STOP");
    }

    public Intent attachImage(Uri picUri) {
        return new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(picUri, "image/*");
    }

    @Nullable
    public Intent shareVideo(Uri uri) {
        Intent intent = null;

        String scheme = uri.getScheme();
        // A "file" URI is turned into a shareable URI through getShareUri, and a "content" URI is
        // sent unchanged. Any other scheme is logged, and the method returns null.
        switch (scheme) {
            case "file":
                intent = createVideoSendIntent(getShareUri(new File(uri.getPath())));
                break;
            case "content":
                intent = createVideoSendIntent(uri);
                break;
            default:
                Timber.e(new RuntimeException("Unknown uri scheme=" + scheme));
        }

        return intent;
    }

    @NonNull
    private static Intent createVideoSendIntent(Uri uri) {
        return new Intent(Intent.ACTION_SEND).setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, uri);
    }

    @Nullable
    static Intent createMergeImageIntent(Context context, Image image) {
        Intent intent = null;
        if (context != null && image != null) {
            // The Image is passed to Uri.fromFile as a file. ExtrasGetter.getMergeableImage reads
            // this data URI back.
            intent = new Intent(context, MergeImagesActivity.class).setData(Uri.fromFile(image));
        }
        return intent;
    }

    @Nullable
    static Intent createMergeImagesIntent(Context context, Image[] images) {
        Intent intent = null;
        if (context != null && !ArrayUtils.isEmpty(images)) {
            // ExtrasGetter.getMergeableImages reads this array back under "ITEMS". A null or empty
            // array yields a null Intent.
            intent = new Intent(context, MergeImagesActivity.class).putExtra("ITEMS", images);
        }
        return intent;
    }

    @NonNull
    private Intent createTelecineIntent() {
        return new Intent(context, TelecineService.class);
    }

    @NonNull
    private Intent createShareIntent(File file, boolean includePromotion, String mimeType) {
        String text = null;

        if (includePromotion) {
            // The text is the download string, the app name and a link, separated by spaces and
            // formatted with the default locale. When promotion is off, EXTRA_TEXT is still put,
            // with a null value.
            text = String.format(Locale.getDefault(),
                "%s %s %s",
                context.getString(R.string.download),
                context.getString(R.string.app_name),
                "https://download.example/app");
        } else {
            Timber.d("Not including promotional message");
        }

        return new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_STREAM, getShareUri(file));
    }

    private Uri getShareUri(File file) {
        // On Nougat and above the platform refuses file URIs exposed to other apps, so a
        // FileProvider content URI is used. The authority must match the provider the app
        // declares. Older versions get a plain file URI.
        if (VersionUtils.isNougatOrAbove()) {
            String authority = "com.tools.screenshot.fileprovider";
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    public Intent openAppInfo() {
        // The "package:" URI with this app's package name tells the application-details settings
        // screen which app to show.
        Uri uri = Uri.parse(String.format("package:%s", context.getPackageName()));
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            uri);
    }
}

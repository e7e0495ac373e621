package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ab.utils.ActivityUtils;
import ab.utils.UriProvider;
import ab.utils.intents.IntentFactory;

import java.io.File;

import timber.log.Timber;

/**
 * Builds and starts the intents that hand text, videos, web pages and mails to other apps.
 */
public final class IntentUtils {
    private static final String AUTHORITY = "com.tools.screenshot.fileprovider";
    private static final String FEEDBACK_EMAIL = "feedback@mail.example";

    private IntentUtils() {
    }

    /**
     * A mail to the app's feedback address; null when no app on the device sends mail.
     */
    @Nullable
    public static Intent getEmailIntent(Context context, String subject, String message) {
        Intent intent = new IntentFactory(context).sendEmail(FEEDBACK_EMAIL, subject, message);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    /**
     * A chooser that sends the video (a file uri is turned into a content uri first, since file
     * uris may not leave the app). A null title gives the system's default one.
     */
    public static Intent getShareVideoIntent(Context context, Uri videoUri,
            @Nullable CharSequence title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, shareable(context, videoUri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, title);
    }

    public static void shareText(Context context, String text) {
        start(context, Intent.createChooser(new IntentFactory(context).shareText(text), null));
    }

    /**
     * Opens the app's page in the Play Store app, or else on the Play web site.
     */
    public static void viewAndroidAppInPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new IntentFactory(context).openAndroidAppWebPage(packageName);
        }
        if (intent == null) {
            Timber.e("no app can show the store page of %s", packageName);
        } else {
            start(context, intent);
        }
    }

    /**
     * Opens the url in a browser; nothing happens when no app can show it.
     */
    public static void viewWebPage(Context context, String url) {
        Intent intent = new app.doodle.common.intent.IntentFactory(context).openWebPage(url);
        if (intent == null) {
            Timber.e("no app can show url=%s", url);
        } else {
            start(context, intent);
        }
    }

    /**
     * The uri other apps may open: a file uri becomes a FileProvider content uri, since file uris
     * may not leave the app; other uris stay as they are.
     */
    static Uri shareable(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? shareable(context, new File(uri.getPath())) : uri;
    }

    @NonNull
    static Uri shareable(Context context, File file) {
        return new UriProvider(context, AUTHORITY).getShareable(file);
    }

    /**
     * Starts the intent, in a new task when the context is not an activity.
     */
    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils.startSafely(context, intent);
    }
}

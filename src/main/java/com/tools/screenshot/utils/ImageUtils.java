package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.print.PrintHelper;

import ab.utils.intents.IntentFactory;

import com.tools.screenshot.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * Hands an image to other apps: share, edit, print. Files go out as FileProvider content uris.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Opens the chooser of apps that can edit the image; the result comes back under requestCode.
     */
    public static void onEdit(Activity activity, File image, int requestCode) {
        Intent edit = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(IntentUtils.shareable(activity, image), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(Intent.createChooser(edit, null), requestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    /**
     * Sends the image to the system print service, scaled to fit the page.
     */
    public static void print(Context context, File image) {
        PrintHelper printHelper = new PrintHelper(context);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        try {
            printHelper.printBitmap(image.getName(), Uri.fromFile(image));
        } catch (FileNotFoundException e) {
            Timber.e(e, "image to print not found");
        }
    }

    /**
     * Shares one image. A user who is not premium also sends a line that promotes the app.
     */
    public static void share(Context context, File image, boolean premiumUser) {
        Intent send = new IntentFactory(context).shareImageWithContentUri(IntentUtils.shareable(context, image))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!premiumUser) {
            send.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(), "%s %s %s",
                    context.getString(R.string.download), context.getString(R.string.app_name),
                    "https://download.example/app"));
        }
        IntentUtils.start(context, Intent.createChooser(send, null));
    }

    /**
     * With sendAll, every image goes in one send; without it, only the first one. File uris are
     * turned into content uris first, since file uris may not leave the app.
     */
    public static void shareImages(Context context, ArrayList<Uri> uris, boolean sendAll) {
        ArrayList<Uri> shareable = new ArrayList<>();
        for (Uri uri : uris) {
            shareable.add(IntentUtils.shareable(context, uri));
            if (!sendAll) {
                break;
            }
        }
        IntentFactory intentFactory = new IntentFactory(context);
        Intent send = shareable.size() == 1
                ? intentFactory.shareImageWithContentUri(shareable.get(0))
                : intentFactory.shareImagesWithContentUri(shareable)
                        .setAction(Intent.ACTION_SEND_MULTIPLE);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        IntentUtils.start(context, Intent.createChooser(send, null));
    }
}

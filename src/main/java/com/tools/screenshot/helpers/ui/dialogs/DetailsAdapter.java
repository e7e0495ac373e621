package com.tools.screenshot.helpers.ui.dialogs;

import ab.utils.FileUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The detail rows of an image (name, path, size, resolution, date) or a video (name, path, size,
 * duration, date).
 */
public class DetailsAdapter extends FastItemAdapter<DetailItem> {

    public DetailsAdapter(Context context, Image image) {
        addFileDetails(context, image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            add(new DetailItem(context.getString(R.string.resolution),
                    String.format(Locale.getDefault(), "%d x %d", options.outWidth, options.outHeight)));
        }
        addDate(context, image);
    }

    public DetailsAdapter(Context context, Video video) {
        File file = video.getFile();
        addFileDetails(context, file);
        add(new DetailItem(context.getString(R.string.duration),
                DateUtils.formatElapsedTime(video.getDuration() / 1000)));
        addDate(context, file);
    }

    private void addFileDetails(Context context, File file) {
        add(new DetailItem(context.getString(R.string.name), file.getName()));
        add(new DetailItem(context.getString(R.string.path), file.getAbsolutePath()));
        add(new DetailItem(context.getString(R.string.size), FileUtils.size(file)));
    }

    private void addDate(Context context, File file) {
        add(new DetailItem(context.getString(R.string.date),
                DateFormat.getDateTimeInstance().format(new Date(file.lastModified()))));
    }
}

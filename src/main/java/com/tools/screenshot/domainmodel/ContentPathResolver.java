package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binds the helper to the external image store, and finds the newest image added after a time.
 */
final class ContentPathResolver extends ContentResolverHelper {
    private static final ColumnInfo SOURCE = new ColumnInfo() {

        @NonNull
        @Override
        public final Uri contentUri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public final String dataColumn() {
            return MediaStore.Images.Media.DATA;
        }
    };

    ContentPathResolver(Context context) {
        super(context, SOURCE);
    }

    /**
     * Path of the latest image whose DATE_ADDED (seconds) is after the given seconds, or null.
     */
    @Nullable
    final String findPathAddedAfter(Context context, long seconds) {
        Cursor cursor = context.getContentResolver().query(columns.contentUri(),
                new String[]{columns.dataColumn()},
                MediaStore.Images.Media.DATE_ADDED + ">?", new String[]{String.valueOf(seconds)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        return readPath(cursor);
    }
}

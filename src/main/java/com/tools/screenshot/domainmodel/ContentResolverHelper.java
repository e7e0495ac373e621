package com.tools.screenshot.domainmodel;

import ab.utils.Collectors;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ab.utils.CharSequenceUtils;

import timber.log.Timber;

/**
 * Base for path lookups and deletes through the content resolver, using the columns from
 * ColumnInfo.
 */
abstract class ContentResolverHelper {


    final Context context;
    final ColumnInfo columns;

    ContentResolverHelper(Context context, ColumnInfo columns) {
        // Keeps the application context so the helper does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.columns = columns;
    }

    @Nullable
    final String queryPath(@NonNull Uri uri) {
        // A non-content uri throws IllegalArgumentException before any query runs.
        checkContentUri(uri);
        return readPath(context.getContentResolver().query(uri, new String[]{columns.dataColumn()}, null, null, null));
    }

    final void deleteByPath(String str) {
        // An empty path deletes nothing and is only logged.
        if (CharSequenceUtils.isEmpty(str)) {
            Timber.e("data is null or empty");
        } else {
            String selection = columns.dataColumn() + "=?";
            String[] selectionArgs = new String[]{str};
            deleteRows(columns.contentUri(), selection, selectionArgs);
        }
    }

    @Nullable
    final String readPath(@Nullable Cursor cursor) {
        return Collectors.get(cursor, new ColumnReader(this));
    }

    /**
     * IllegalArgumentException and SecurityException from the resolver are ignored: with scoped
     * storage (API 29+) the media store refuses rows the app does not own, or finds none to delete,
     * after the file itself is already gone. Other exceptions reach the caller.
     */
    final void deleteRows(@NonNull Uri uri, String str, String[] strArr) {
        try {
            context.getContentResolver().delete(uri, str, strArr);
        } catch (IllegalArgumentException | SecurityException ignored) {
        }
    }

    static void checkContentUri(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal content uri=%s", uri));
        }
    }
}

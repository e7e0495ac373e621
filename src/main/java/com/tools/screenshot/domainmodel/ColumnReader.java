/*
 * Reads the string stored in the helper's data column from the cursor's current row, throwing when
 * the cursor lacks that column.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.Function;

import android.database.Cursor;

final class ColumnReader implements Function<Cursor, String> {

    private final ContentResolverHelper helper;

    ColumnReader(ContentResolverHelper helper) {
        this.helper = helper;
    }

    @Override
    public final String apply(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(helper.columns.dataColumn()));
    }

}

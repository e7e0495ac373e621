package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The content collection and the column that holds a row's file path.
 */
interface ColumnInfo {

    @NonNull
    Uri contentUri();

    @NonNull
    String dataColumn();
}

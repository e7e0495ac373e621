/*
 * Points the shared content-resolver helper at the external video media store. Its path lookups
 * and deletes then go to MediaStore.Video's external content URI, and it reads file paths from the
 * DATA column.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

final class ExternalVideoLoader extends ContentResolverHelper {
    /**
     * A single static column description serves every loader instance, because it holds no state.
     */
    private static final ColumnInfo SOURCE = new ColumnInfo() {

        @NonNull
        @Override
        public final Uri contentUri() {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public final String dataColumn() {
            return MediaStore.Video.Media.DATA;
        }
    };

    ExternalVideoLoader(Context context) {
        super(context, SOURCE);
    }
}

/*
 * Static file helpers: a filtered listing of a directory's direct children, conversion of file
 * URIs to File, and batch deletion that sorts each file into caller-supplied deleted or failed
 * collections.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.Collection;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class FileHelper {

    @Nullable
    @DebugLog
    static File[] listFilesMatching(@NonNull File root, @Nullable Predicate<File> test) {
        // A null predicate accepts every entry. The result is null when root is not a directory or
        // cannot be listed.
        return root.listFiles(new PredicateFileFilter(test));

    }

    @NonNull
    static File toFile(Uri uri) {
        // Any other scheme, content included, throws IllegalArgumentException.
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal file uri=%s", uri));
        }
        return new File(uri.getPath());
    }

    static void deleteFiles(Collection<File> files, Collection<File> deleted, Collection<File> failed) {
        for (File file : files) {
            // deleteQuietly never throws, and each file ends up in exactly one of the two output
            // collections.
            if (FileUtils.deleteQuietly(file)) {
                deleted.add(file);
            } else {
                Timber.e("failed to delete file=%s", file);
                failed.add(file);
            }
        }
    }

}

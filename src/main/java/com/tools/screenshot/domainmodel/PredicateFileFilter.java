/*
 * Adapts a possibly null Predicate to java.io.FileFilter. A null predicate accepts every file;
 * otherwise the predicate's result decides.
 */
package com.tools.screenshot.domainmodel;

import com.android.internal.util.Predicate;

import java.io.File;
import java.io.FileFilter;

final class PredicateFileFilter implements FileFilter {

    private final Predicate predicate;

    PredicateFileFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean accept(File file) {
        return predicate == null || predicate.apply(file);
    }


}

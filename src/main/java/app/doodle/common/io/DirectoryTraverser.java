/*
 * Walks a directory tree depth first, handing each entry that passes the filters to a visitor. A
 * Builder collects the visitor, an optional extra filter, an optional sort order and whether to
 * recurse, then builds the traverser; build fails if no visitor was set. Existing, non-hidden
 * files are always required, and each entry is visited before the walk descends into it, so a
 * subdirectory is finished before its next sibling.
 */
package app.doodle.common.io;

import android.support.annotation.Nullable;

import app.doodle.common.core.Visitor;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import timber.log.Timber;

public class DirectoryTraverser {

    public static class Builder {

        private Visitor<File> visitor;
        /**
         * Recursion is on unless recurse(false) is called.
         */
        private boolean recursive = true;
        private FileFilter filter;
        private Comparator<File> comparator;

        public DirectoryTraverser build() {
            Preconditions.checkNotNull(visitor, "Must provide a visitor");
            return new DirectoryTraverser(visitor, filter, comparator, recursive);
        }

        public Builder recurse(boolean recurse) {
            this.recursive = recurse;
            return this;
        }

        public Builder setFilter(FileFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setVisitor(Visitor<File> visitor) {
            this.visitor = visitor;
            return this;
        }

        public Builder sortBy(Comparator<File> comparator) {
            this.comparator = comparator;
            return this;
        }
    }

    @Nullable private final FileFilter filter;
    @Nullable private final Comparator<File> comparator;
    private final boolean recursive;
    private final Visitor<File> visitor;

    private DirectoryTraverser(Visitor<File> visitor, @Nullable FileFilter filter,
                               @Nullable Comparator<File> comparator, boolean recursive) {
        this.visitor = visitor;
        // Existence and not-hidden checks always apply; a caller's filter is added by nesting the
        // pair in a second composite, so it runs only on entries that passed both checks.
        CompositeFileFilter compositeFileFilter = new CompositeFileFilter(
                new FileExistsFilter(),
                new FileNotHiddenFilter());
        if (filter != null) {
            compositeFileFilter = new CompositeFileFilter(compositeFileFilter, filter);
        }
        this.filter = compositeFileFilter;
        this.comparator = comparator;
        this.recursive = recursive;
    }

    public void traverse(File rootDir) {
        Preconditions.checkNotNull(rootDir, "Must provide a directory to traverse.");
        if (!rootDir.isDirectory()) {
            throw new IllegalArgumentException("rootDir=" + rootDir + " is not a directory.");
        }
        // listFiles returns null when the directory cannot be read, which is treated like an empty
        // directory.
        File[] files = rootDir.listFiles(filter);
        if (files != null && files.length > 0) {
            if (comparator != null) {
                // Sorting is per directory, so the comparator orders siblings only, not the whole
                // tree.
                Arrays.sort(files, comparator);
            }
            for (File file : files) {
                // An exception from the visitor is logged and the walk goes on, still descending
                // into that entry if it is a directory.
                try {
                    visitor.visit(file);
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (recursive && file.isDirectory()) {
                    traverse(file);
                }
            }
        }
        Timber.d("rootDir=%s files=%s", rootDir, files);
    }
}

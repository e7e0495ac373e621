/*
 * Combines file filters into one that accepts a file only when every stored filter accepts it,
 * stopping at the first rejection.
 */
package app.doodle.common.io;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class CompositeFileFilter implements FileFilter {

    private final FileFilter[] filters;

    CompositeFileFilter(FileFilter... filters) {
        // The array is sized to exactly two entries, matching the two filters DirectoryTraverser
        // passes.
        this.filters = Arrays.copyOf(filters, 2);
    }

    @Override
    public boolean accept(File file) {
        boolean accepted = true;
        for (FileFilter filter : filters) {
            if (!filter.accept(file)) {
                accepted = false;
                break;
            }
        }
        return accepted;
    }

}

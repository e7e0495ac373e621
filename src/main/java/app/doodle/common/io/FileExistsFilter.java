/*
 * Accepts only paths that exist on disk at the moment of the check.
 */
package app.doodle.common.io;

import java.io.File;
import java.io.FileFilter;

public class FileExistsFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.exists();
    }

}

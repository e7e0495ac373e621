/*
 * Accepts files that File.isHidden reports as not hidden, rejecting hidden ones.
 */
package app.doodle.common.io;

import java.io.File;
import java.io.FileFilter;

public class FileNotHiddenFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }

}

/*
 * One helper makes sure a file exists, creating its parent folders first, and reports failure as
 * false instead of throwing.
 */
package util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Makes sure file exists as a file, creating its missing parent folders; false when it can't.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // If a directory already sits at that path the result is false and nothing is created.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}

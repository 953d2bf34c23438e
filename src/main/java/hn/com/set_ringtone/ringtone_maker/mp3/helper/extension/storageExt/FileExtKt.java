/*
 * Collects every non-directory file under a directory tree, depth first, into one flat list.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.storageExt;

import java.io.File;
import java.util.ArrayList;

public abstract class FileExtKt {
    public static final ArrayList<File> listFilesRecursively(File dir) {
        File[] fileArr;
        ArrayList<File> files = new ArrayList<>();
        // A missing path gives an empty list rather than an exception.
        if (!dir.exists()) {
            return files;
        }
        File[] listFiles = dir.listFiles();
        // listFiles() returns null for a path that is not a directory or cannot be read, so a
        // plain file passed as dir also gives an empty list.
        if (listFiles == null) {
            fileArr = new File[0];
        } else {
            fileArr = listFiles;
        }
        int length = fileArr.length;
        for (int i = 0; i < length; i++) {
            File file = fileArr[i];
            // Each subdirectory's files are inserted where it appears in the listing, so output
            // follows listFiles order, and every nesting level adds a recursive call.
            if (file.isDirectory()) {
                files.addAll(listFilesRecursively(file));
            } else {
                files.add(file);
            }
        }
        return files;
    }
}

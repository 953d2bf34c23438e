// Stand-in for Cloud Storage for Firebase (not served here): a path in the bucket, which is the folder named by -Dfirebase.storage.dir=...; getFile copies <folder>/<path> to the target, or fails when the folder or file is missing.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() { return "/" + path; }

    public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

    /** Downloads to a file: Uri (copies the local file). */
    public FileDownloadTask getFile(Uri destinationUri) {
        return getFile(new File(destinationUri.getPath()));
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        String dir = System.getProperty("firebase.storage.dir");
        try {
            if (dir == null || dir.isEmpty()) {
                throw new FileNotFoundException("Object does not exist at location " + getPath()
                        + " (set -Dfirebase.storage.dir to the folder that holds the bucket's files)");
            }
            File source = new File(dir, path);
            if (!source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location " + getPath() + " (" + source + ")");
            }
            File parent = destinationFile.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.succeed(source.length());
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }
}

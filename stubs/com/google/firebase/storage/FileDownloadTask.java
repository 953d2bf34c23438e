// Stand-in for Cloud Storage for Firebase (not served here): a file download, complete by the time StorageReference.getFile returns.
package com.google.firebase.storage;

public final class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask() {}

    void succeed(long bytes) {
        source.setResult(new TaskSnapshot(bytes));
    }

    void fail(Exception e) {
        source.setException(e);
    }

    public static final class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() { return bytes; }

        public long getTotalByteCount() { return bytes; }
    }
}

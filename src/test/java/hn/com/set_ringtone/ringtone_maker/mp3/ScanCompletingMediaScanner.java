package hn.com.set_ringtone.ringtone_maker.mp3;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Test host's media scanner: Robolectric's own scanner never calls back, while the app waits for
 * the scan of its inputs and outputs. This one reports each path as scanned at once.
 */
@Implements(MediaScannerConnection.class)
public class ScanCompletingMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null || callback == null) return;
        for (String path : paths) {
            callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }
}

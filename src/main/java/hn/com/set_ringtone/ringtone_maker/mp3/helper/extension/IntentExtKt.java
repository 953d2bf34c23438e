/*
 * Tests whether a File names an existing regular file; directories and missing paths give false.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension;

import java.io.File;

public abstract class IntentExtKt {
    public static final boolean isExistingFile(File $this$isExistingFile) {
        return $this$isExistingFile.isFile() && $this$isExistingFile.exists();
    }
}

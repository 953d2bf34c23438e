// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg: runs Debian's `ffmpeg` (on PATH)
// with the same arguments; the exit code is the return code (0 done, 255 cancelled).
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = Config.RETURN_CODE_SUCCESS;
    public static final int RETURN_CODE_CANCEL = Config.RETURN_CODE_CANCEL;

    public static int execute(String[] arguments) {
        return NativeProcess.run("ffmpeg", arguments, true);
    }

    public static void cancel() {
        NativeProcess.cancel();
    }
}

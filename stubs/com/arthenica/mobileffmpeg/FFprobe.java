// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFprobe: runs Debian's `ffprobe` with the
// same arguments; its printed output is read back with Config.getLastCommandOutput().
package com.arthenica.mobileffmpeg;

public class FFprobe {
    public static int execute(String[] arguments) {
        return NativeProcess.run("ffprobe", arguments, false);
    }
}

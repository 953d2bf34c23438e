/*
 * Runs one FFmpeg command on its own thread once a CyclicBarrier releases it, then reports the
 * outcome to an ExecuteCallBack. After the barrier opens, the static Config log and statistics
 * callbacks are pointed at FFMpegProgressListener wrappers of the callback, and then
 * FFmpeg.execute blocks until the command ends. Return code 0 calls success(), 255 sends a cancel
 * error to the callback's emitter, and any other code sends a failure error and logs the last
 * output.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import android.util.Log;

import app.ffmpeg.FFMpegProgressListener;
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.ExecuteCallBack;

import java.util.concurrent.CyclicBarrier;

public final class QueryCallThread extends Thread {
    public final String[] $arguments;
    public final FFMpegCallBack $callback;
    public final CyclicBarrier $signal;

    /**
     * The ExecuteCallBack is stored under the FFMpegCallBack type, which is why run() casts it
     * back before using success() or getEmitter().
     */
    public QueryCallThread(CyclicBarrier $signal, String[] $arguments, ExecuteCallBack $callBack) {
        this.$signal = $signal;
        this.$arguments = $arguments;
        this.$callback = $callBack;
    }

    @Override
    public final void run() {
        try {
            // Waits until the barrier's party count is reached; an interrupt or broken barrier
            // throws and leaves through the catch below.
            this.$signal.await();
            Config.enableLogCallback(new FFMpegProgressListener(this.$callback));
            Config.enableStatisticsCallback(new FFMpegProgressListener(this.$callback));
            int rc = FFmpeg.execute(this.$arguments);
            if (rc == 0) {
                ((ExecuteCallBack) this.$callback).success();
            } else if (rc != 255) {
                ((ExecuteCallBack) this.$callback).getEmitter().onError(new Throwable("execute fail"));
                Config.printLastCommandOutput(Log.INFO);
            } else {
                ((ExecuteCallBack) this.$callback).getEmitter().onError(new Throwable("execute cancel"));
                FFmpeg.cancel();
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as InterruptedException escape run()
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import app.ffmpeg.FFMpegProgressListener;
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl$execute$1$1;

import java.util.concurrent.CyclicBarrier;

/**
 * Runs one FFmpeg command on its own thread and reports the outcome through the callback.
 */
public final class CallBackOfQuery$callQuery$1 extends Thread {
    public final String[] $arguments;
    public final FFMpegCallBack $callback;
    public final CyclicBarrier $signal;

    public CallBackOfQuery$callQuery$1(CyclicBarrier $signal, String[] $arguments, FFMpegRepositoryImpl$execute$1$1 $callBack) {
        this.$signal = $signal;
        this.$arguments = $arguments;
        this.$callback = $callBack;
    }

    @Override
    public final void run() {
        try {
            // Waits until all barrier parties arrive; an interrupt or broken barrier ends up in
            // the catch.
            this.$signal.await();
            Config.a = new FFMpegProgressListener(this.$callback);
            Config.c = new FFMpegProgressListener(this.$callback);
            // Touches FFmpeg so its static initializer has run.
            int ffmpegInit = FFmpeg.a;
            int rc = Config.a(this.$arguments);
            // Exit code 0 is success, 255 is cancellation, and any other value is failure.
            if (rc == 0) {
                ((FFMpegRepositoryImpl$execute$1$1) this.$callback).onSuccess();
            } else if (rc != 255) {
                ((FFMpegRepositoryImpl$execute$1$1) this.$callback).emitter.onError(new Throwable("execute fail"));
                Config.b();
            } else {
                ((FFMpegRepositoryImpl$execute$1$1) this.$callback).emitter.onError(new Throwable("execute cancel"));
                Config.nativeFFmpegCancel(0L);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves run unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Thin static wrappers that each call one Android framework or java.nio method, take the target
 * object as the first argument and keep no state of their own.
 */
package app.platform;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.view.View;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class PlatformApi {

    /**
     * Creates every missing parent directory; an existing directory is not an error, but an
     * existing non-directory file at the path throws.
     */
    public static void createDirectories(@NonNull java.nio.file.Path path, @NonNull FileAttribute<?>[] attrs) throws IOException {
        Files.createDirectories(path, attrs);
    }

    /**
     * outColorSpace and outConfig are outputs the decoder fills, so nulling them drops values left
     * by an earlier decode that used these options.
     */
    public static void clearOutColorSpace(@NonNull BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(@NonNull BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(@NonNull BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(@NonNull BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutPath(@NonNull Canvas canvas, @NonNull Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(@NonNull Canvas canvas, @NonNull RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * SEEK_CLOSEST moves to the frame nearest timeInMs, which need not be a sync frame, giving
     * accuracy at the cost of speed.
     */
    public static void seekToPosition(@NonNull MediaPlayer mediaPlayer, long timeInMs) {
        mediaPlayer.seekTo(timeInMs, MediaPlayer.SEEK_CLOSEST);
    }

    public static void disableFocus(@NonNull NumberPicker numberPicker) {
        numberPicker.setFocusable(View.NOT_FOCUSABLE);
    }

    /**
     * flags carries the receiver export flag, such as Context.RECEIVER_NOT_EXPORTED, and is passed
     * through unchanged.
     */
    public static void registerReceiverWithFlags(
            @NonNull Context context,
            @NonNull BroadcastReceiver receiver,
            @NonNull IntentFilter filter,
            int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void dismissKeyguard(@NonNull KeyguardManager keyguardManager, @NonNull Activity activity) {
        // The null callback means the caller gets no notice of whether the dismissal succeeded or
        // was cancelled.
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    public static VibrationEffect createShortVibration() {
        // One 50 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static NotificationChannel createNotificationChannel(String channelId, String channelName) {
        // The channel is only built here; it takes effect once it is passed to
        // NotificationManager.createNotificationChannel, and IMPORTANCE_DEFAULT makes sound
        // without visually intruding.
        NotificationChannel channel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        return channel;
    }
}

/*
 * A Callable that does one of two jobs depending on mode. Mode 0 runs Glide work that must happen
 * off the main thread and returns Unit. Any other mode returns the context's network-availability
 * result.
 */
package app.util

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Util
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable
import java.util.concurrent.Callable

class CacheClearTask(private val context: Context, private val mode: Int) : Callable<Any?> {
    override fun call(): Any? {
        return if (mode == 0) {
            val glide = Glide.get(context)
            val chars = Util.a
            // This check comes before the cache call, so a caller on the main thread fails at once
            // with IllegalArgumentException.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalArgumentException("You must call this method on a background thread")
            }

            // Clear the disk cache off the main thread
            glide.b.a()
            Unit
        } else
            context.isNetworkAvailable()
    }
}

package hn.com.set_ringtone.ringtone_maker.mp3.base

import com.ncapdevi.fragnav.FragNavLogger

/**
 * Both message and throwable passed to error are discarded.
 */
class NavLogger : FragNavLogger {

    // Navigation errors are not reported
    override fun error(message: String, t: Throwable) {
    }
}

/*
 * Builds its value with the given constructor on the first read of instance and returns that same
 * value afterwards; double-checked locking makes concurrent first reads build it once.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.holder

/**
 * Holds a lazily initialized value on demand.
 */
abstract class OnlySingletonHolder<out T>(private val constructor: () -> T) {
    @Volatile private var _instance: T? = null

    val instance: T
        get() {
            if (_instance == null) {
                synchronized(this) {
                    if (_instance == null) {
                        _instance = constructor()
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return _instance as T
        }
}

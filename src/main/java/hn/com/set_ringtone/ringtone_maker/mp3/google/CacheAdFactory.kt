/*
 * Function object that returns a new CacheAd on every invocation.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

internal object CacheAdFactory : () -> CacheAd {
    override fun invoke(): CacheAd {
        return CacheAd()
    }
}

/*
 * Predicate that keeps cached DataAd entries whose screen equals the one given at construction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

internal class ScreenAdFilter(
    private val screen: CacheAd.SCREEN
) : (CacheAd.DataAd) -> Boolean {
    override fun invoke(dataAd: CacheAd.DataAd): Boolean {
        return dataAd.screen == screen
    }
}

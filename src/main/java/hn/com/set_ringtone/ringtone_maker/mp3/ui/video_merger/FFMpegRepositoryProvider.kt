/*
 * Supplies an FFMpegRepository as a zero-argument function, resolving it through Koin's get from
 * the given ComponentCallbacks on each call.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.content.ComponentCallbacks

import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository

import org.koin.android.ext.android.get

internal class FFMpegRepositoryProvider(
    private val callbacks: ComponentCallbacks
) :
    ()-> FFMpegRepository{
    override fun invoke(): FFMpegRepository =callbacks.get<FFMpegRepository>()
}

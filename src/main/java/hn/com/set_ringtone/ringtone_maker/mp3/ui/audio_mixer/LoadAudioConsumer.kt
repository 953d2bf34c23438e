/*
 * Turns the loaded audio files into players, shows them in the mixer view, and then fills in each
 * row's waveform. File info for all players is read in parallel on the io scheduler and zipped.
 * The results are delivered on the main thread as id-and-info pairs. The subscription is added to
 * the activity's composite disposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Generated from lambda expression [AudioMixerActivity.loadAudio].
 */
internal class LoadAudioConsumer(
    private val activity: AudioMixerActivity,
) : Consumer<List<AudioFile>> {
    override fun accept(audioFiles: List<AudioFile>) {
        val mediaPlayerManager = activity.mediaPlayerManager

        audioFiles.forEach { audioFile ->
            mediaPlayerManager.createPlayer(audioFile)
        }

        // The snapshot is taken after every player is created, so the list shown and the waveform
        // requests cover the same players.
        val mixers = mediaPlayerManager.players.values.toList()

        activity.binding.audioMixerView.setAudioList(mixers)

        val subscribers = mixers
            .map { mixer ->
                Single.create(
                    FileInfoSingle(
                        mixer.id,
                        activity.ffmpegRepository as FFMpegRepositoryImpl,
                        mixer.path,
                    ),
                )
            }
            .let {
                // The zip emits only once every file has been read. One failing read fails the
                // whole zip, so no row gets a waveform. An empty player list also ends in the
                // error handler.
                Single.zip(it) { zip -> listOf(zip) }
            }
            .subscribeOn(Schedulers.io())
            .map { allInfos ->
                // The zipped results arrive as a single array in the first element
                (allInfos.firstOrNull() ?: emptyArray<Any?>())
                    .filterIsInstance<Pair<*, *>>()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    items.forEach { pair ->
                        val index = pair.first as Int
                        // The info is treated as a list, and only its Int entries become samples
                        // for the row whose id is in the pair's first element.
                        val bytes = pair.second as List<*>

                        activity.binding.audioMixerView.setWaveformSamples(index, bytes.filterIsInstance<Int>())
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                },
            )

        activity.compositeDisposable.add(subscribers)
    }
}

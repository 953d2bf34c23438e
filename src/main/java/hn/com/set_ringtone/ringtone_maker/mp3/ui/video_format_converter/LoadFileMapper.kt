/*
 * Turns the loaded entity list into a Single created from FileTaskSingle with the activity, the
 * list and the value 0. The cast is unchecked, so the emitted element type is not verified at
 * compile time.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LoadFileMapper(private val activity: ConvertingActivity): Function<List<FileEntity>, Single<List<FileEntity>>> {
    override fun apply(t: List<FileEntity>): Single<List<FileEntity>> {
        @Suppress("UNCHECKED_CAST")
        return Single.create(FileTaskSingle(activity, t, 0)) as Single<List<FileEntity>>
    }
}

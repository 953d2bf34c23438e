/*
 * Receives the loaded view items and replaces the adapter's contents with them, clearing before
 * adding so no old rows remain. It then starts the conversion.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import io.reactivex.rxjava3.functions.Consumer

class LoadFileConsumer(private val activity: ConvertingActivity): Consumer<List<FileViewType>> {
    override fun accept(t: List<FileViewType>) {
        activity.fileAdapter.clearItems()
        activity.fileAdapter.addItems(t)
        activity.startConversion()
    }
}

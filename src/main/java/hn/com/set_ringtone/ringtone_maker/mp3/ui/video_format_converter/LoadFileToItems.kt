/*
 * Converts loaded entities into converting rows that carry the activity's tool type, MP3 as the
 * format and empty converted data.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatType
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.isMergeOrMix
import io.reactivex.rxjava3.functions.Function

class LoadFileToItems(private val activity: ConvertingActivity): Function<List<FileEntity>, List<FileViewType>> {
    override fun apply(t: List<FileEntity>): List<FileViewType> {
        // Every entity is mapped first, and then take trims the list. For a merge or mix tool,
        // three entities give one item, the first. For any other tool all three are kept. An empty
        // list stays empty.
        return t.map {
            FileViewType.ConvertingType(
                toolType = activity.toolType,
                fileEntity = it,
                audioFormatType = AudioFormatType.MP3,
                convertedData = ConvertedData.EMPTY
            )
        }.take(if (activity.toolType.isMergeOrMix) 1 else t.size)
    }
}

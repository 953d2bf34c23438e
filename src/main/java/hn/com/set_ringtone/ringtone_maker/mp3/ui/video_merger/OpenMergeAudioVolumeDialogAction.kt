/*
 * Opens the audio volume dialog seeded with the activity's active volumes. On confirm, it replaces
 * the volume list for the current merge type and refreshes the mute flags in the selected-video
 * adapter.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.os.Bundle

import com.torsavia.videotomp3.MergeType

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.MergeAudioVolumeDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume

class OpenMergeAudioVolumeDialogAction(
  private val activity: VideoMergerActivity
) : () -> Unit {
  override operator fun invoke() {
      // The cast below throws unless getActiveVolumes returns an actual ArrayList.
      activity.supportFragmentManager.showDialogOnce("MergeAudioVolumeDialog") {
        MergeAudioVolumeDialog().also { dialog ->
          dialog.arguments = Bundle().also { newArgs ->
            newArgs.putParcelableArrayList("EXTRA_MERGE_STYLE",
                activity.getActiveVolumes() as ArrayList<MergeAudioVolume>)
          }
          // Only the list for the current merge type is cleared and refilled, so the other type's
          // volumes stay unchanged.
          dialog.onConfirm = { volumeData ->
            if (activity.mergeType == MergeType.SEQUENCE) {
              activity.sequenceVolumes.also { activeVolumes ->
                activeVolumes.clear()
                activeVolumes.addAll(volumeData)
              }
            } else {
              activity.parallelVolumes.also { activeVolumes ->
                activeVolumes.clear()
                activeVolumes.addAll(volumeData)
              }
            }
            activity.fileVideoSelectedAdapter
              .run {
                // Paths of the videos whose volume is set to zero
                val listSelectFile = activity.getActiveVolumes()
                  .filter { it.toVolume() == 0f }
                  .map { it.videoPath }
                // Example: if a.mp4 has volume 0 and b.mp4 has 0.5, a.mp4's item gets showMute
                // true and every other video item is reset to false.
                items
                  .filterIsInstance<FileViewType.VideoFileSelectedType>()
                  .forEach { fileSelectedType -> fileSelectedType.showMute = listSelectFile.contains(fileSelectedType.videoFile.path) }
                // Items were changed in place, so the whole list is redrawn.
                notifyDataSetChanged()
              }
          }
        }
      }
  }
}

/*
 * Builds a tag-editing dialog preloaded with the activity's current tag, with its save callback
 * wired back to the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.Bundle

class TagDialogAction(
    private val activity: VideoToMp3Activity
) : () -> Any {
    override fun invoke(): Any = TagVideoDialog().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_VIDEO_EDITOR_TAG", this@TagDialogAction.activity.editorTag)
            }
            onSave = TagSavedHandler(this@TagDialogAction.activity)
        }
}

/*
 * Stores a saved tag both in the activity and in a copy of its editor settings, keeping the two in
 * step.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import com.torsavia.videotomp3.VideoEditorTag

class TagSavedHandler(
    private val activity: VideoToMp3Activity
) : (VideoEditorTag) -> Unit {
    override fun invoke(editorTag: VideoEditorTag) {
        activity.editorTag = editorTag
        activity.videoEditor = activity.videoEditor.copy(videoEditorTag = editorTag)
    }
}

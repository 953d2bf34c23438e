/*
 * Records a chosen file name in the activity's editor state, then passes the same name on to
 * callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

class SaveNameListener(
    private val activity: VideoToMp3Activity,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newFileName: String) {
        activity.videoEditor = activity.videoEditor.copy(fileName = newFileName)
        callback(newFileName)
    }
}

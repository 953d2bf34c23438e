/*
 * Receives a resolved image path from an RxJava stream and opens the crop screen with that path in
 * its intent, through the activity's crop launcher.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.content.Intent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image.CropImageActivity
import io.reactivex.rxjava3.functions.Consumer

class ImageRealPathConsumer(
    private val activity: VideoToMp3Activity
) : Consumer<String> {
    override fun accept(imagePath: String) {
        val intent = Intent(activity, CropImageActivity::class.java)
        intent.putExtra("EXTRA_IMAGE_PATH", imagePath)
        activity.cropImageLauncher.launch(intent)
    }
}

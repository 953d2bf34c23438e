/*
 * Previews one video passed in the launching intent: it plays the video in an embedded player,
 * loads a banner ad and fills the name and info labels from the file repository. When the caller
 * allows actions, four buttons open the cutter, video-to-audio, compressor and converter screens
 * through one shared result launcher. A result from any of them is handed back to this screen's
 * caller, and this screen then closes. The player is paused on pause, stopped on stop, and
 * released together with the cached ad on destroy.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoPreviewBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.shareFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor.VideoCompressorActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_converter.VideoConverterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class VideoPreviewActivity : BaseActivity() {

    /**
     * Uses the typed getParcelableExtra on API 33+ and the untyped one with a safe cast below
     * that. A missing or wrong-typed extra falls back to AudioFile.EMPTY, so later reads of path
     * never get a null file.
     */
    private val videoFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_VIDEO", AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<android.os.Parcelable>("EXTRA_VIDEO") as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    /**
     * False when the extra is missing or the intent is null, which hides the action row.
     */
    private val canShowAction by lazy {
        intent?.getBooleanExtra("EXTRA_SHOW_ACTION", false) ?: false
    }

    private lateinit var binding: ActivityVideoPreviewBinding

    /**
     * Registered as a property initializer so it exists before the activity starts. onResult
     * passes the returned data on as RESULT_OK and finishes, while a cancel leaves this screen
     * open.
     */
    private val openNextScreen = registerActivityResult(
        onResult = { data ->
            setResult(Activity.RESULT_OK, data)
            finish()
        },
        onCancel = { }
    )

    override fun handleBackPressed() {
        // For the first 1500 ms back goes to defaultBackPressed(). After that it only finishes this
        // screen.
        if (delayElapsed) finish() else defaultBackPressed()
    }

    // Becomes true 1500 ms after the screen is created
    private var delayElapsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.loadAd("ca-app-pub-0000000000000000/0000000000", CacheAd.SCREEN.VIDEO_PREVIEW)
        postDelay(1500) { delayElapsed = true }
        // The player is set up before the path is given to it.
        binding.videoView.initPlayer(false)
        binding.videoView.setVideoPath(videoFile.path)
        binding.toolBar.titleText.text = getString(R.string.txt_video_preview)
        binding.llVideoAction.visibility = if (canShowAction) View.VISIBLE else View.GONE
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                handleBackPressed()
            },
            binding.btnVideoCutter.click {
                openNextScreen.launch(VideoCutterActivity.newIntent(this, videoFile))
            },
            binding.btnVideoToAudio.click {
                openNextScreen.launch(VideoToMp3Activity.createIntent(this, videoFile))
            },
            binding.btnVideoCompressor.click {
                openNextScreen.launch(VideoCompressorActivity.newIntent(this, videoFile))
            },
            binding.btnVideoConverter.click {
                // Unlike the other three, the converter intent carries no file, and videoFile goes
                // to showInterstitialThen instead.
                showInterstitialThen(videoFile) {
                    openNextScreen.launch(VideoConverterActivity.createIntent(this, false))
                }
            },
            binding.toolBar.btnShare.click {
                shareFile(videoFile.path)
            }
        )
        // Results are observed on the main thread because they write to views. An error is only
        // logged, leaving the labels unchanged.
        compositeDisposable.add(
            fileRepository
                .getVideoFileFromPath(videoFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        binding.videoName.text = it.name
                        binding.videoInfo.text = it.contentText
                    }, Timber::e
                )
        )
    }

    companion object {
        /**
         * The extra keys must match the ones read by videoFile and canShowAction.
         */
        fun createIntent(
            context: Context,
            videoFile: AudioFile,
            showAction: Boolean
        ): Intent {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("EXTRA_VIDEO", videoFile)
            intent.putExtra("EXTRA_SHOW_ACTION", showAction)
            return intent
        }
    }

    override fun onDestroy() {
        // Frees the ad cached for this screen and the player before the base teardown runs.
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.VIDEO_PREVIEW)
        binding.videoView.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Safe call because player may be null here.
        binding.videoView.player?.stop()
    }
}

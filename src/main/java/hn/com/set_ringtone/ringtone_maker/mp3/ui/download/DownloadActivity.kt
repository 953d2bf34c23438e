package hn.com.set_ringtone.ringtone_maker.mp3.ui.download

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.progress.ProgressUpdateTask
import app.ringtone.callback.PlaybackCompletionListener
import app.ringtone.callback.PlaybackPreparedListener
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityDownloadBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

/**
 * Opens a video shared with the app (a content URI, or the path of a downloaded file): resolves
 * its real path, previews its sound, and hands it to MainActivity for conversion to MP3.
 */
class DownloadActivity : BaseActivity() {

    lateinit var binding: ActivityDownloadBinding
    var mediaPlayer: MediaPlayer? = null
    var timer: Timer? = null
    var prepared = false
    var playerReady = false
    private var videoFile: AudioFile = AudioFile.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A shared stream or a viewed URI resolves through the content resolver; a plain path
        // (from EXTRA_TEXT) only needs a media scan.
        val uri = intent.data ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        }
        val resolver = if (uri != null) RealPathResolver(this, uri, 1)
        else RealPathResolver(this, intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty(), 0)

        compositeDisposable.addAll(
            Single.create(resolver)
                .filter { it.isNotEmpty() }.toSingle()
                .flatMap { fileRepository.getVideoFileFromPath(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    videoFile = file
                    binding.tvFileName.text = file.name
                    playAudio(file.path)
                }, {
                    ToastUtil.showToast(this, getString(R.string.file_not_supported))
                    finish()
                }),
            binding.ivPlay.click { togglePlay() },
            binding.btnConvert.click {
                if (!videoFile.isEmpty) {
                    startActivity(MainActivity.newToolIntent(this, videoFile, ToolType.VIDEO_TO_MP3))
                    finish()
                }
            },
        )
    }

    private fun playAudio(path: String) {
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(PlaybackPreparedListener(this@DownloadActivity, 5))
            setOnCompletionListener(PlaybackCompletionListener(this@DownloadActivity, 6))
            setDataSource(path)
            prepareAsync()
        }
    }

    private fun togglePlay() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            timer?.cancel()
            binding.ivPlay.setImageResource(R.drawable.ic_play_sound)
        } else {
            // The prepared listener starts playback and the progress timer, at once when the
            // player is ready, or else once it has prepared.
            prepared = true
            if (playerReady) PlaybackPreparedListener(this, 5).onPrepared(player)
        }
    }

    /**
     * Progress updates run on the main thread, since they touch the views.
     */
    fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread(ProgressUpdateTask(this@DownloadActivity, 1))
        }
    }

    override fun onPause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        timer?.cancel()
        binding.ivPlay.setImageResource(R.drawable.ic_play_sound)
        super.onPause()
    }

    override fun onDestroy() {
        timer?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}

/*
 * Wraps a Media3 ExoPlayer in an inflated player view that plays one local MP4 file. Calls must
 * come in order: initPlayer creates the player and attaches it to the view, setVideoPath loads the
 * file and starts playback once it is ready, and releasePlayer frees the player and clears the
 * reference. Every other method goes through the nullable player, so before initPlayer or after
 * release it does nothing. The getters then fall back through orZero and orFalse.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.video

import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutVideoPlayerViewBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import java.io.File

class VideoPlayerView(
	context: Context, attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

	private val binding: LayoutVideoPlayerViewBinding =
		LayoutVideoPlayerViewBinding.inflate(LayoutInflater.from(context), this)

	var player: ExoPlayer? = null
	private val playbackStateListener = object : Player.Listener {
		override fun onPlaybackStateChanged(playbackState: Int) {
			when (playbackState) {
				Player.STATE_BUFFERING -> {
				}

				Player.STATE_READY -> {
				}

				Player.STATE_IDLE -> {
				}

				Player.STATE_ENDED -> {
				}
			}
		}
	}
	private val playWhenReady = true

	init {
		binding.videoView.apply {
			setShowNextButton(false)
			setShowPreviousButton(false)
			setShowSubtitleButton(false)
			setShowVrButton(false)
		}
	}

	fun initPlayer(hideController: Boolean = true) {
		player = ExoPlayer.Builder(context).build()
		binding.videoView.player = player
		// Caps the selected video tracks at SD size. If the rebuilt parameters come out null, the
		// current ones are kept; if those are null too, the method returns before the controller
		// setting.
		player?.trackSelectionParameters = player?.trackSelectionParameters?.buildUpon()
			?.setMaxVideoSizeSd()
			?.build() ?: player?.trackSelectionParameters ?: return
		if (hideController) binding.videoView.useController = false
	}

	fun isPlaying() = player?.isPlaying.orFalse()

	fun pausePlayer() {
		player?.pause()
	}

	fun resumePlayer() {
		if (!isPlaying()) {
			// A GL surface is resumed first so it renders again when playback restarts.
			val view = binding.videoView.videoSurfaceView
			if (view is GLSurfaceView) {
				view.onResume()
			}
			player?.playWhenReady = true
		}
	}

	fun releasePlayer() {
		// Release first, then drop the reference, so later calls turn into no-ops.
		player?.release()
		player = null
	}

	fun seekTo(position: Long) {
		player?.seekTo(position)
	}

	fun getCurrentPosition(): Long = player?.currentPosition.orZero()
	fun getDuration(): Long = player?.duration.orZero()

	fun setSpeed(speed: Float) {
		player?.setPlaybackSpeed(speed)
	}

	fun setVideoPath(videoPath: String) {
		val mediaItem = MediaItem.Builder()
			.setUri(Uri.fromFile(File(videoPath)))
			.setMimeType(MimeTypes.APPLICATION_MP4)
			.build()
		player?.setMediaItems(listOf(mediaItem))
		player?.playWhenReady = playWhenReady
		player?.addListener(playbackStateListener)
		player?.prepare()
	}

	fun setVolume(volume: Float){
		player?.volume = volume
	}

	companion object {
		const val STATE_IDLE = 0
	}
}

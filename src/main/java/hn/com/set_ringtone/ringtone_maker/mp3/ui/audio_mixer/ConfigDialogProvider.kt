/*
 * Builds the mixer's configuration dialog and sets what happens when the user confirms a name. On
 * confirm, every player in the activity's media player manager becomes a ResourceMixer. The list
 * is saved to app preferences as a JSON array, along with the name. The converting screen is then
 * launched in mixer mode, but only after showInterstitialThen runs its callback. The dialog is
 * returned unshown.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.ConfigAudioMixerDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResourceMixer
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity

/**
 * Generated from lambda expression [AudioMixerActivity.handleMix].
 */
internal class ConfigDialogProvider(
    private val activity: AudioMixerActivity,
) : () -> Any {
    override fun invoke(): Any {
        val dialog = ConfigAudioMixerDialog().apply {
            isCancelable = false
            arguments = Bundle()
        }

        // Preferences are written before the launch is requested. Each volume is multiplied by the
        // player count, so 0.5 with 3 players is stored as 1.5. The range's first and last values
        // are copied unchanged.
        dialog.onConvertListener = { name ->
            val resourceMixers = activity.mediaPlayerManager.players.values
                .map { player ->
                    ResourceMixer(
                        player.path,
                        player.volume * activity.mediaPlayerManager.players.values.size,
                        player.durationRange.first,
                        player.durationRange.last,
                    )
                }

            activity.appPreference.dataMixer = JsonHelper.gson.toJson(
                resourceMixers.toTypedArray(),
                TypeToken.getArray(ResourceMixer::class.java).type,
            )
            activity.appPreference.nameMixer = name

            activity.showInterstitialThen {
                activity.nextScreenLauncher.launch(
                    ConvertingActivity.createIntent(activity, ToolType.MIXER),
                )
            }
        }

        return dialog
    }
}

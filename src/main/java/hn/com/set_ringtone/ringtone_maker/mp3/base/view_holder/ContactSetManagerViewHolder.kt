/*
 * Binds one row of a list of contacts and the ringtones set for them. The row shows the contact
 * and ringtone names, a default label, and a play/pause state with progress. The binding is built
 * lazily the first time bind reads it, by looking up seven child views under itemView, and is then
 * reused for every later bind of the same holder. Each bind reads the playing flag and progress
 * from the data item and sends taps back through the item's callbacks with the position. The
 * holder itself keeps no playback state between binds.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseViewHolder
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ItemContactSetManagerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.ProgressView

class ContactSetManagerViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.ContactManagerSetType>(itemView) {
    // Looks up every child view; throws naming the first id that is missing
    private val binding: ItemContactSetManagerBinding by lazy {
        // id always holds the view being looked up right now, so the throw below can name
        // whichever lookup failed. For example, if contactName and iconAudio are found but
        // iconNext is null, id is still R.id.iconNext when control falls through.
        var id = R.id.contactName
        val contactName = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.contactName)
        if (contactName != null) {
            id = R.id.iconAudio
            val iconAudio = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iconAudio)
            if (iconAudio != null) {
                id = R.id.iconNext
                val iconNext = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.iconNext)
                if (iconNext != null) {
                    id = R.id.lblDefault
                    val lblDefault = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.lblDefault)
                    if (lblDefault != null) {
                        id = R.id.lottiePlayIndicator
                        val lottiePlayIndicator =
                            ViewBindings.findChildViewById<LottieAnimationView>(itemView, R.id.lottiePlayIndicator)
                        if (lottiePlayIndicator != null) {
                            id = R.id.progressView
                            val progressView = ViewBindings.findChildViewById<ProgressView>(itemView, R.id.progressView)
                            if (progressView != null) {
                                id = R.id.ringtoneName
                                val ringtoneName =
                                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.ringtoneName)
                                if (ringtoneName != null) {
                                    // The cast throws a ClassCastException if the row's root view
                                    // is not a ConstraintLayout, before any binding is created.
                                    itemView as ConstraintLayout
                                    return@lazy ItemContactSetManagerBinding(
                                        contactName, iconAudio, iconNext, lblDefault,
                                        lottiePlayIndicator, progressView, ringtoneName
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; getResourceName turns the
        // stored id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
    }
    override fun bind(position: Int, data: FileViewType.ContactManagerSetType) {
        val dataType = data
        val contact = dataType.contactFile
        val isPlaying = dataType.playing
        val progress = dataType.progress
        with(binding) {
            contactName.text = contact.name
            // The default label is visible only when the contact has no custom ringtone.
            lblDefault.isVisible = !contact.isCustomRingtone
            when {
                isPlaying -> {
                    // Checking isAnimating keeps a row that is already playing from calling
                    // playAnimation again each time it is rebound.
                    if (!lottiePlayIndicator.isAnimating) {
                        lottiePlayIndicator.playAnimation()
                    }
                    iconAudio.setImageResource(
                        R.drawable.ic_audio_pause
                    )
                }

                else -> {
                    lottiePlayIndicator.pauseAnimation()
                    iconAudio.setImageResource(
                        R.drawable.ic_audio_play
                    )
                }
            }
            // A paused row whose progress is above 0 still shows the bar and the indicator, so a
            // partly played ringtone keeps its position on screen. Only a row that is not playing
            // and has progress 0 hides them.
            if (isPlaying || progress > 0f) {
                progressView.show()
                lottiePlayIndicator.show()
            } else {
                lottiePlayIndicator.hide()
                // isInvisible keeps the bar's space in the layout while it is hidden.
                progressView.isInvisible = true
            }
            progressView.currentProgress = progress
            ringtoneName.text = contact.ringtoneName
            // The lambda reads dataType.playing when tapped, which is the value from the item this
            // row was bound with; the row's play or pause icon was set from that same value.
            iconAudio.click {
                dataType.onPlayAudio(position, dataType.contactFile.ringtoneUri, dataType.playing)
            }
            // The item's selection flag drives iconNext's selected state.
            iconNext.isSelected = dataType.isSelected
            iconNext.click {
                dataType.onClickContact.invoke(position, contact)
            }
        }
    }
}

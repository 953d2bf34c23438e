/*
 * Compound view with subtract, plus and time controls and a guide label. Taps go to optional
 * callbacks, and the guide text comes from XML and is visible only while selected. Click
 * subscriptions exist only between attach and detach.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import hn.com.set_ringtone.ringtone_maker.mp3.R.styleable
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.SoundActionViewBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SoundActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Inflating into this attaches the layout's views directly to the frame.
     */
    private val binding: SoundActionViewBinding = SoundActionViewBinding.inflate(LayoutInflater.from(context), this)
    private val disposables = CompositeDisposable()

    /**
     * Callbacks may stay null, and a tap then does nothing.
     */
    var onSubtractClick : (() -> Unit)? = null
    var onPlusClick : (() -> Unit)? = null
    var onTimeClick : (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, styleable.attrsThird).run {
            binding.lblGuide.text = getString(styleable.attrsThird_lblGuide_third) ?: ""
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed on each attach and cleared on detach, so a re-attached view gets fresh
        // listeners and a detached one holds no subscriptions.
        disposables.addAll(
            binding.btnSubtract.click {
                onSubtractClick?.invoke()
            },
            binding.btnPlus.click {
                onPlusClick?.invoke()
            },
            binding.timeSound.click {
                onTimeClick?.invoke()
            }
        )
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Toggles the selected state of the container and shows the guide label only when selected.
     */
    fun setSelector(selected : Boolean) {
        binding.lnlSoundAction.isSelected = selected
        if (selected) {
            binding.lblGuide.show()
        } else {
            binding.lblGuide.hide()
        }
    }

    fun setTimeSound(text : String) {
        binding.timeSound.text = text
    }
}

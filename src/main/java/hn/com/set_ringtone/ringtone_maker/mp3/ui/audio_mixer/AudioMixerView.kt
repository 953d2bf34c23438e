/*
 * Shows a multi-track mixer timeline. Each track is a full-width row holding one WaveformMixView
 * whose pixel width is its duration times a shared `scale`, plus an icon in `lnlAddAudio`.
 * `setAudioList` and the add path of `updateAudio` set `scale` so the summed duration of all
 * tracks fills `maxRuleView`, which is twice the screen width. A long press selects a waveform,
 * vibrates and turns off seek-bar scrolling. Move events then drag it and report its new start via
 * `onUpdateValueByDrag`, and lifting the finger turns scrolling back on. The selection lives only
 * in the `isSelected` flag of each row's first child, which the replace path of `updateAudio` and
 * `removeAudio` both read.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.core.view.get
import androidx.core.view.isVisible

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ViewAudioMixerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPxFloat
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZeroLong
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.setMargins
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.maxFileSelect
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.WaveGravity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.WaveformMixView

import io.reactivex.rxjava3.disposables.CompositeDisposable

class AudioMixerView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = ViewAudioMixerBinding.inflate(LayoutInflater.from(getContext()), this)

    var onAddNewAudio: (() -> Unit)? = null
    /**
     * Receives the dragged waveform's view id and its new x divided by `scale`, which puts the
     * start in the same units as track durations.
     */
    var onUpdateValueByDrag: ((Int, Float) -> Unit)? = null
    var onScrolling: ((Float, Boolean) -> Unit)? = null
    /**
     * Invoked by `autoScroll` once the scroll offset has reached the right edge of the furthest
     * track.
     */
    var onScrollToEnd: (() -> Unit)? = null
    /**
     * Starting x of each new waveform inside its row; nothing in this class changes it.
     */
    var startX: Int = 0
    /**
     * Collects fractional auto-scroll steps until they add up to more than one pixel.
     */
    private var scrollRemainder: Float = 0.0f
    /**
     * Gap between the view's x and the finger's raw x at ACTION_DOWN, so the view keeps its offset
     * under the finger while dragged.
     */
    private var dragStartOffset = 0.0f
    /**
     * Only a long press sets this, so move events before a long press never move a waveform.
     */
    private var isDragging = false

    /**
     * From API 31 the vibrator comes from VibratorManager's default vibrator, before that from
     * VIBRATOR_SERVICE; a failed cast leaves it null and the long press does not vibrate.
     */
    private val vibrator: Vibrator? by lazy {
        val vibratorContext = context.getSystemService(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Context.VIBRATOR_MANAGER_SERVICE
            } else {
                Context.VIBRATOR_SERVICE
            }
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (vibratorContext as? VibratorManager)?.defaultVibrator
        } else {
            vibratorContext as? Vibrator
        }
    }
    /**
     * Holds the add-button click subscription from `setupListeners` and is cleared on detach.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Pixels per duration unit. All widths, drag positions and the duration label go through it.
     */
    var scale = 1f
    private val widthPixels by lazy { context.resources.displayMetrics.widthPixels }
    private val defaultStartMargin by lazy { widthPixels / 2f - 64f.dpToPxFloat() }
    /**
     * Pixel width that all tracks together are scaled to fill; a 1080 px screen gives 2160.
     */
    private val maxRuleView by lazy { widthPixels * 2 }
    /**
     * Returns false so the touch still reaches the long-click and click handling.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        onViewTouch(view, event)
        false
    }
    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private val longClickListener = View.OnLongClickListener { view ->
        onViewLongClick(view)
        true
    }
    /**
     * Switches the selection only when some waveform is already selected and it is a different
     * one; with nothing selected, a click does nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        val viewId = view.id

        val findAudioSelected =
            binding.lnlAudioContent.children.find { it.isSelected }
        if (findAudioSelected != null && findAudioSelected.id != viewId) {
            selectAudioView(viewId)
        }
    }
    /**
     * Starts at 1 so the first scale division never divides by zero.
     */
    private var totalDuration = 1L
    /**
     * One background per track index; `getOrNull` yields null from the fifth index on.
     */
    private val listBackgroundAvailable by lazy {
        listOf(
            ContextCompat.getDrawable(context, R.drawable.selector_item_mix_1),
            ContextCompat.getDrawable(context, R.drawable.selector_item_mix_2),
            ContextCompat.getDrawable(context, R.drawable.selector_item_mix_3),
            ContextCompat.getDrawable(context, R.drawable.selector_item_mix_4)
        )
    }
    /**
     * Backgrounds freed by `removeAudio`, handed out first-in first-out by `addAudioView` before
     * falling back to the index-based list.
     */
    private val backgroundDrawables = ArrayList<Drawable?>()

    fun onViewLongClick(view: View) {
        isDragging = true
        binding.audioMixSeekBarView.setScrollingEnabled(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION") vibrator?.vibrate(50)
        }
        selectAudioView(view.id)
    }

    /**
     * A move is applied only during a long-press drag and only while the view stays in [0,
     * `maxRuleView`]; with width 300 and `maxRuleView` 2160, newX 1900 gives 2200 and is rejected.
     * With scale 0.5, newX 400 is reported as 800.
     */
    fun onViewTouch(view: View, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragStartOffset = view.x - event.rawX
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.audioMixSeekBarView.setScrollingEnabled(true)
                isDragging = false
                // Dragging can move the furthest right edge, so the total length is recomputed.
                binding.lblDuration.text = formatDuration()
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + dragStartOffset
                if (isDragging && newX > 0 && newX + view.layoutParams.width <= maxRuleView) {
                    val idView = view.id
                    onUpdateValueByDrag?.invoke(idView, newX / scale)
                    // A zero-length animation moves the view at once.
                    view.animate().x(newX).setDuration(0).start()
                }
            }
        }
    }

    /**
     * Non-positive scales are ignored, which is how `updateAudio` skips rescaling when the total
     * reaches zero. Only widths are resized, not x positions. With `isReset`, only the waveform in
     * child index 2 of `lnlAudioContent` stays selected; that index counts every child, rows or
     * not.
     */
    fun applyScale(scale: Float, isReset: Boolean) {
        if (scale > 0) {
            binding.lnlAudioContent.forEachIndexed { index, layout ->
                if (layout is LinearLayout && layout.children.any { it is WaveformMixView }) {
                    if (isReset) {
                        layout[0].isSelected = index == 2
                    }

                    // Skips rows whose first child is not a waveform.
                    val waveForm = layout[0] as? WaveformMixView ?: return@forEachIndexed
                    waveForm.layoutParams = LinearLayout.LayoutParams(
                        (waveForm.duration.orZeroLong() * scale).toInt(), 40f.dpToPx()
                    )
                    waveForm.setMargins(4f.dpToPx(), 4f.dpToPx())
                    waveForm.setPadding(waveForm.paddingLeft, 4f.dpToPx(), waveForm.paddingRight, 4f.dpToPx())
                }

            }

            // Stored after resizing, so `formatDuration` below already uses the new scale.
            this.scale = scale
            binding.audioMixSeekBarView.setScale(scale)
            binding.lblDuration.text = formatDuration()

            invalidate()
        }
    }

    /**
     * Finds the row by its waveform's id and replaces the samples; an unknown id does nothing.
     */
    fun setWaveformSamples(audioId: Int, waveformValue: List<Int>) {

        val waveForm = binding.lnlAudioContent.children.find {
            return@find ((it as? LinearLayout)?.children?.firstOrNull() as? WaveformMixView)?.id == audioId
        }
        if (waveForm != null) {
            (waveForm as? LinearLayout)?.children?.firstOrNull()?.let { (it as? WaveformMixView)?.setSample(waveformValue.toTypedArray().toIntArray()) }

            invalidate()
        }
    }

    fun getCurrentTime(): Float {
        // Converts the seek bar's pixel offset into duration units; scrollX 500 at scale 0.25
        // gives 2000.
        return (binding.audioMixSeekBarView.scrollX / scale)
    }

    /**
     * Returns the selected waveform's id, or -1; if several rows are selected, the last one wins.
     */
    fun getIdViewSelected(): Int {
        var index = -1
        binding.lnlAudioContent.forEachIndexed { idx, view ->

            if (view is LinearLayout) {
                if (view.children.any { it.isSelected }) {
                    index = view[0].id
                }
            }
        }
        return index
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Index counts every child of `lnlAudioContent`, which is what `get` and `removeViewAt`
     * expect.
     */
    private fun getIndexViewSelected(): Int {
        var index = -1
        binding.lnlAudioContent.forEachIndexed { idx, view ->
            if (view is LinearLayout) {
                if (view.children.any { it.isSelected }) {
                    index = idx
                }
            }
        }
        return index
    }

    /**
     * Furthest right edge (x + width) over all rows, in duration units; children without a
     * waveform count as 0. A track at x 100 with width 600 at scale 0.5 ends at 1400.
     */
    private fun getEndDuration() =
        binding.lnlAudioContent.children.maxOf {
            return@maxOf ((it as? LinearLayout)?.get(0) as? WaveformMixView)?.x.orZero() +
                ((it as? LinearLayout)?.get(0) as? WaveformMixView)?.layoutParams?.width.orZero()
        } / scale

    /**
     * Same right edge as `getEndDuration`, but left in pixels for scroll comparisons.
     */
    private fun getEndX() =
        binding.lnlAudioContent.children.maxOf {
            return@maxOf ((it as? LinearLayout)?.get(0) as? WaveformMixView)?.x.orZero() +
                ((it as? LinearLayout)?.get(0) as? WaveformMixView)?.layoutParams?.width.orZero()
        }

    /**
     * Treats the end as milliseconds and shows mm:ss, dropping whole hours through `% 3600`.
     * 125000 gives 125 s, so minutes 2 and seconds 5, shown as "02:05".
     */
    fun formatDuration(): String {
        return getEndDuration()?.let { duration ->
            val minutes = (duration / 1000) % 3600 / 60
            val seconds = (duration / 1000) % 60
            "${if (minutes < 10) "0" + minutes.toInt() else minutes.toInt().toString()}:${if (seconds < 10) "0" + seconds.toInt() else seconds.toInt().toString()}"
        }.orEmpty()
    }

    fun selectAudioView(id: Int) {
        binding.lnlAudioContent.forEach { view ->
            if (view is LinearLayout && view.children.any { it is WaveformMixView }) {
                // Selects the matching id and clears every other waveform, so at most one stays
                // selected when ids are unique.
                view.getChildAt(0)?.isSelected = view.getChildAt(0)?.id == id
            }
        }
        invalidate()
    }

    /**
     * `idx` chooses the fallback background. The icon is put at index 0 of `lnlAddAudio`, so the
     * newest icon comes first. The waveform is wrapped in a full-width row shifted by
     * `defaultStartMargin`.
     */
    fun addAudioView(
        isSelected: Boolean, idx: Int, audioList: MixerPlayer
    ) {
        if (binding.lblEmpty.isVisible) {
            binding.lblEmpty.hide()
        }

        val waveForm = WaveformMixView(context).apply {
            waveWidth = 1.5f.dpToPxFloat()
            waveGap = 2f.dpToPxFloat()
            waveMinHeight = 3f.dpToPxFloat()
            waveCornerRadius = 2f.dpToPxFloat()
            waveGravity = WaveGravity.CENTER
            wavePaddingTop = 2
            wavePaddingBottom = 2
            wavePaddingRight = 2
            wavePaddingLeft = 2

            waveBackgroundColor = Color.WHITE
            waveProgressColor = Color.WHITE

            markerTextColor = Color.WHITE
            markerTextPadding = 1f
            markerTextSize = 12f
            markerWidth = 1f
            markerColor = Color.WHITE

            fileName = audioList.name
            duration = audioList.duration
            setSample(audioList.waveformValue.toTypedArray().toIntArray())
        }

        AppCompatImageView(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                48f.dpToPx(), 48f.dpToPx()
            )
            setImageResource(R.drawable.icon_audio_file)
            setPadding(paddingLeft, 4f.dpToPx(), paddingRight, 4f.dpToPx())
            // Tapping the icon shows the track's name.
            click {
                ToastUtil.showToast(context, audioList.name)
            }
        }.also {
            binding.lnlAddAudio.addView(it, 0)
        }

        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            x = defaultStartMargin
        }

        waveForm.apply {
            id = audioList.id
            x = startX.toFloat()
            // Width follows duration at the current scale; duration 3000 at scale 0.5 gives 1500
            // px.
            val widthOfView = (scale * audioList.duration).toInt()
            layoutParams = LinearLayout.LayoutParams(widthOfView, 40f.dpToPx())
            setMargins(4f.dpToPx(), 4f.dpToPx())
            setPadding(paddingLeft, 4f.dpToPx(), paddingRight, 4f.dpToPx())

            // Reusing a freed background keeps a new track from repeating colours still in use.
            val backgroundToSet = if (backgroundDrawables.isNotEmpty()) {
                backgroundDrawables.first().also { backgroundDrawables.removeFirst() }
            } else {
                listBackgroundAvailable.getOrNull(idx)
            }
            background = backgroundToSet

            setOnTouchListener(touchListener)
            setOnLongClickListener(longClickListener)
            setOnClickListener(clickListener)
            this.isSelected = isSelected

            linearLayout.addView(this)
        }

        binding.lnlAudioContent.addView(linearLayout)
        invalidate()
    }

    /**
     * The add button shows only below the mixer's file limit. Durations 4000 and 6000 with
     * `maxRuleView` 2160 give scale 0.216 and widths 864 and 1296, and only the first track starts
     * selected.
     */
    fun setAudioList(audioList: List<MixerPlayer>) {
        binding.btnAddAudio.isVisible =
            audioList.count() < ToolType.MIXER.maxFileSelect()

        totalDuration = audioList.sumOf { it.duration }

        scale = (maxRuleView / totalDuration.toFloat())
        binding.audioMixSeekBarView.setScale(scale)
        audioList.forEachIndexed { idx, value ->
            addAudioView(idx == 0, idx, value)
        }

        binding.lblDuration.text = formatDuration()
    }

    fun updateAudio(isAdd: Boolean, audio: MixerPlayer) {
        if (isAdd) {
            totalDuration += audio.duration
            // Rescales the existing rows before adding, so the new row is built at the scale that
            // fits the new total.
            applyScale(maxRuleView / totalDuration.toFloat(), false)

            // Counts only rows, so the new track's index and background follow the current track
            // count.
            val idx = binding.lnlAudioContent.children.filter { it is LinearLayout }.count()

            addAudioView(false, idx, audio)
            binding.btnAddAudio.isVisible = binding.lnlAudioContent.children.filter { it is LinearLayout }.count() < ToolType.MIXER.maxFileSelect()
            binding.lblDuration.text = formatDuration()
        } else {
            // The replace path swaps the selected track's name, duration and samples, keeping its
            // id and position.
            val index = getIndexViewSelected()
            if (index >= 0) {
                val audioWave =
                    binding.lnlAudioContent.get(index) as? LinearLayout
                val waveForm = audioWave?.get(0) as? WaveformMixView ?: return
                val newScale = totalDuration.let {
                    // The total drops the old duration and adds the new one before the scale is
                    // derived from it.
                    totalDuration = totalDuration - waveForm.duration + audio.duration
                    if (totalDuration > 0L) {
                        (maxRuleView / totalDuration.toFloat()).apply {
                            // These updates run only when the new total is positive; otherwise the
                            // scale is -1 and `applyScale` leaves everything as it is.
                            waveForm.isSelected = true
                            waveForm.fileName = audio.name
                            waveForm.duration = audio.duration
                            waveForm.setSample(audio.waveformValue.toTypedArray().toIntArray())
                        }
                    } else -1f
                }
                applyScale(newScale, false)
            }
        }
    }

    fun removeAudio(func: (idAudio: Int) -> Unit) {
        val index = getIndexViewSelected()
        if (index >= 0) {
            val waveForm = binding.lnlAudioContent.get(index) as? LinearLayout
            (waveForm?.get(0) as? WaveformMixView)?.let {
                binding.apply {
                    val audioId = it.id
                    // The freed background goes to `backgroundDrawables`, so the next added track
                    // reuses it.
                    backgroundDrawables.add(it.background)
                    totalDuration -= it.duration
                    // With nothing left, the scale falls back to `maxRuleView` per unit.
                    val newScale = if (totalDuration > 0L) (maxRuleView / totalDuration.toFloat()) else maxRuleView / 1f
                    lblEmpty.isVisible = totalDuration <= 0L
                    lblDuration.isVisible = totalDuration > 0L

                    lnlAudioContent.removeViewAt(index)
                    if (lnlAddAudio.childCount > 1) {
                        // Icons are inserted at index 0, so they run in reverse order of the track rows.
                        val trackPos = lnlAudioContent.children.take(index).count { row ->
                            row is LinearLayout && row.children.any { c -> c is WaveformMixView }
                        }
                        // Converts the track's position into an icon index, keeping one trailing
                        // view out of the count. With three icons and one trailing view (count 4),
                        // the first track (trackPos 0) maps to index 2, the oldest icon.
                        lnlAddAudio.removeViewAt((lnlAddAudio.childCount - 2 - trackPos).coerceAtLeast(0))
                    }
                    // The caller gets the removed id only after the row and icon are gone.
                    func(audioId)

                    btnAddAudio.isVisible = true

                    // Resets the selection as well as the widths, since the selected row was just
                    // removed.
                    applyScale(newScale, true)
                }
                invalidate()
            }
        }
    }

    /**
     * Each call advances by `maxRuleView` * 100 * `scale` / end x pixels. At 2160 * 100 * 0.216 /
     * 2160 that is 21.6, so it scrolls 21 px and drops the fraction. Once scrollX reaches the end,
     * `onScrollToEnd` fires instead.
     */
    fun autoScroll() {
        if (getEndX() > binding.audioMixSeekBarView.scrollX) {
            scrollRemainder += (maxRuleView * 100 * scale / getEndX())
            if (scrollRemainder > 1f) {
                binding.audioMixSeekBarView.scrollX += scrollRemainder.toInt()
                scrollRemainder = 0f
            }
        } else onScrollToEnd?.invoke()
    }

    /**
     * Sizes the timeline to half a screen plus `maxRuleView`, puts the empty label at the track
     * start and routes seek-bar drags to a `SetupMoveListener` bound to this view. Each call adds
     * another click subscription.
     */
    fun setupListeners() {
        binding.apply {
            timelineView.layoutParams.width = (widthPixels / 2) + maxRuleView
            lblEmpty.x = defaultStartMargin

            audioMixSeekBarView.setPlayerSeekDragListener(SetupMoveListener(this@AudioMixerView))

            compositeDisposable.addAll(btnAddAudio.click {
                onAddNewAudio?.invoke()
            })
        }
    }
}

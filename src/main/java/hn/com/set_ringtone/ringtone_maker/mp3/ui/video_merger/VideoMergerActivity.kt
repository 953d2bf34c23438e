/*
 * Previews two or more chosen videos merged one after another, stacked top over bottom or placed
 * side by side, and passes the user's ratio, resolution, volume and save choices to separate
 * dialog and merge actions. loadVideo reads the selected videos from the repository and fills the
 * adapter. Each change to the adapter probes every selected path again on an io thread, replaces
 * videoInfos and rebuilds the preview in preparePlayer. preparePlayer sizes the frames, loads the
 * paths into one or two VideoViews and starts a 100 ms poll that moves the seekbar and the time
 * label. The play button, every dialog button, save and a seekbar drag all pause playback and
 * dispose that poll first, and mergeType selects both the active volume list and whether the
 * second view is used.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.torsavia.videotomp3.MergeType
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.heightFromWidth
import com.torsavia.videotomp3.probeVideoInfo
import com.torsavia.videotomp3.stringToLong
import com.torsavia.videotomp3.widthFromHeight
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoMergerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutToolbarEditBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.screenWidth
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeAudioVolume
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeRatio
import hn.com.set_ringtone.ringtone_maker.mp3.model.MergeResolution
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.RecyclerRowMoveCallback
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.merger.VideoMergerRadioListener
import org.koin.android.ext.android.inject
import app.progress.ProgressUpdateTask
import unnamed.VideoFrameCalculator

class VideoMergerActivity : BaseActivity() {
    private val finishOnBack: Boolean = true
    /**
     * Because finishOnBack is declared true, a back press, including the toolbar back button,
     * finishes the activity at once; this method sets no result of its own.
     */
    override fun handleBackPressed() {
        if (finishOnBack) {
            finish()
        } else {
            defaultBackPressed()
        }
    }

    /**
     * Assigned in onCreate only after every required view has been found; onPause, onDestroy and
     * all the player code read it, so it must not be touched before that assignment.
     */
    lateinit var binding: ActivityVideoMergerBinding
    /**
     * Its VideoFileSelectedType items, in adapter order, decide which videos are probed and which
     * come first and second in the preview.
     */
    val fileVideoSelectedAdapter: FileAdapter by lazy { FileAdapter() }
    // Core merge state
    var mergeType = MergeType.SEQUENCE
    /**
     * Replaced by refreshMergeOptions from whichever entry of ratioOptions is flagged selected,
     * and its aspectRatio sets the preview frame shape in preparePlayer.
     */
    var mergeRatio = MergeRatio.DEFAULT
    var mergeResolution = MergeResolution.DEFAULT
    /**
     * Volumes are kept per mode: sequenceVolumes for SEQUENCE and parallelVolumes for the two
     * side-by-side modes. Entries are matched to videos by videoPath, and a video with no entry
     * plays at volume 1f.
     */
    val sequenceVolumes = ArrayList<MergeAudioVolume>()
    val parallelVolumes = ArrayList<MergeAudioVolume>()
    /**
     * Option lists for the dialogs; refreshMergeOptions takes the first entry whose selected flag
     * is set, or DEFAULT when none is set or the list is empty.
     */
    val ratioOptions = ArrayList<MergeRatio>()
    val resolutionOptions = ArrayList<MergeResolution>()
    /**
     * Probed info for the selected videos, in adapter order, replaced as a whole after each probe;
     * preparePlayer does nothing while it holds fewer than two entries.
     */
    val videoInfos = ArrayList<VideoInfo>()
    var initialized = true
    var isMerging = false
    /**
     * The running 100 ms progress poll, or null when none runs; onStopTrackingTouch uses the null
     * to decide whether to start one.
     */
    private var intervalObserver: LambdaObserver<Long>? = null
    /**
     * The first callback passes the returned Intent on as this activity's RESULT_OK result and
     * closes the screen; the second callback does nothing.
     */
    val openNextScreen = registerActivityResult({
        setResult(Activity.RESULT_OK, it)
        finish()
    }, {})

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Can be called any number of times. Clearing the field lets intervalTimer and the seekbar
     * listener see that no poll is running, and stopping the poll keeps it from moving the seekbar
     * while playback is paused or being dragged.
     */
    fun disposeIntervalTimer() {
        val observer = intervalObserver
        if (observer != null) {
            DisposableHelper.dispose(observer)
            intervalObserver = null
        }
    }

    fun getListVideoInfo(function: (List<VideoInfo>) -> Unit) {
        // Only VideoFileSelectedType items are probed, and they are taken in the adapter's current
        // order.
        val selectedFiles = fileVideoSelectedAdapter.items
            .filterIsInstance<FileViewType.VideoFileSelectedType>()
            .map { it.videoFile.path }
        // concatMap subscribes to each probe only after the one before it finishes, so the list
        // keeps the path order; paths [a, b, c] give [info(a), info(b), info(c)]. Probing runs on
        // Schedulers.io().
        val on = Observable.fromIterable(selectedFiles)
            .concatMap { path: String ->
                probeVideoInfo(path)
                    .toObservable()
            }
            .toList()
            .subscribeOn(Schedulers.io())
        // The result is moved to the main thread because the callback writes to videoInfos and to
        // the views.
        val single = SingleObserveOn(on, AndroidSchedulers.mainThread())
        // The error consumer is empty, so if any single probe fails the whole batch is dropped and
        // function is never called.
        val observer = ConsumerSingleObserver<List<VideoInfo>>(
            {
                function(it)
            },
            {
            })
        single.subscribe(observer)
        // Kept in the shared composite so the pending probe can be disposed together with the
        // screen's other subscriptions.
        compositeDisposable.add(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * View Binding: Inflate layout và bind các view
         * - Báo lỗi nếu thiếu view bắt buộc
         */
        val view = layoutInflater.inflate(R.layout.activity_video_merger, null, false)
        // missingId is set before each lookup. When a lookup returns null, return@bind leaves the
        // block with missingId naming that view, and the throw after the block reports it.
        var missingId = R.id.btnAudio
        run bind@{
            val btnAudio = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnAudio) ?: return@bind
            missingId = R.id.btnLeftRight
            // btnLeftRight, btnTopBottom, controlNormal and llVideoView are only checked for
            // presence; they are not passed to the binding.
            ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.btnLeftRight) ?: return@bind
            missingId = R.id.btnMergeStyle
            val btnMergeStyle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnMergeStyle) ?: return@bind
            missingId = R.id.btnRatio
            val btnRatio = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnRatio) ?: return@bind
            missingId = R.id.btnResolution
            val btnResolution = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnResolution) ?: return@bind
            missingId = R.id.btnSequence
            val btnSequence = ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.btnSequence) ?: return@bind
            missingId = R.id.btnTopBottom
            ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.btnTopBottom) ?: return@bind
            missingId = R.id.btnTouchPlay
            val btnTouchPlay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnTouchPlay) ?: return@bind
            missingId = R.id.controlNormal
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.controlNormal) ?: return@bind
            missingId = R.id.iconMergeStyle
            val iconMergeStyle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconMergeStyle) ?: return@bind
            missingId = R.id.lblTime
            val lblTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lblTime) ?: return@bind
            missingId = R.id.llVideoView
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llVideoView) ?: return@bind
            // Assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            missingId = R.id.radioGroup
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup) ?: return@bind
            missingId = R.id.recyclerFileSelected
            val recyclerFileSelected = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerFileSelected) ?: return@bind
            missingId = R.id.seekbarTime
            val seekbarTime = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.seekbarTime) ?: return@bind
            missingId = R.id.toolBar
            val toolBar = ViewBindings.findChildViewById<View>(view, R.id.toolBar) ?: return@bind
            val toolBarBinding = LayoutToolbarEditBinding.bind(toolBar)
            missingId = R.id.txtResolutionValue
            val txtResolutionValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtResolutionValue) ?: return@bind
            missingId = R.id.txtValueRatio
            val txtValueRatio = ViewBindings.findChildViewById<SquaredTextView>(view, R.id.txtValueRatio) ?: return@bind
            missingId = R.id.videoView
            val videoView = ViewBindings.findChildViewById<NewMergeVideoPlayer>(view, R.id.videoView) ?: return@bind
            // The argument order must match the constructor of ActivityVideoMergerBinding.
            binding = ActivityVideoMergerBinding(
                root,
                btnAudio, btnMergeStyle, btnRatio, btnResolution,
                btnSequence, btnTouchPlay, iconMergeStyle, lblTime, radioGroup,
                recyclerFileSelected, seekbarTime, toolBarBinding, txtResolutionValue, txtValueRatio,
                videoView,
            )
            setContentView(root)

            binding.toolBar.titleText.text = "Video Merger"

            /**
             * === SETUP LISTENERS ===
             * Group cho các view: play, back, loại merge, ratio, resolution, audio, save
             */
            val disposables = arrayOf<Disposable>(
                binding.btnTouchPlay.click {
                    // Whether videoView1 is playing decides the toggle. It is the view both modes
                    // use, so it stands for the whole preview.
                    val playerBinding = binding.videoView.binding
                    if (playerBinding.videoView1.isPlaying()) {
                        binding.videoView.pause()
                        disposeIntervalTimer()
                    } else {
                        playerBinding.videoView1.start()
                        // videoView2 is started only in TOP_BOTTOM and LEFT_RIGHT, because
                        // preparePlayer hides frame 2 and loads no path into it in SEQUENCE.
                        if (mergeType != MergeType.SEQUENCE) {
                            playerBinding.videoView2.start()
                        }
                        binding.btnTouchPlay.setImageResource(com.top1.mp3.ringtones.ringtonemaker.R.drawable.ic_video_cut_pause)
                        intervalTimer()
                    }
                },
                binding.toolBar.btnBack.click {
                    handleBackPressed()
                },
                binding.btnMergeStyle.click {
                    // Each dialog button and save pause playback and stop the poll before running
                    // their action, so the seekbar does not advance behind the dialog.
                    binding.videoView.pause()
                    disposeIntervalTimer()
                    OpenMergeStyleDialogAction(this)()
                },
                binding.btnRatio.click {
                    binding.videoView.pause()
                    disposeIntervalTimer()
                    OpenMergeRatioDialogAction(this)()
                },
                binding.btnResolution.click {
                    binding.videoView.pause()
                    disposeIntervalTimer()
                    OpenMergeResolutionDialogAction(this)()
                },
                binding.btnAudio.click {
                    binding.videoView.pause()
                    disposeIntervalTimer()
                    OpenMergeAudioVolumeDialogAction(this)()
                },
                binding.toolBar.btnSave.click {
                    binding.videoView.pause()
                    disposeIntervalTimer()
                    MergeVideosAction(this)()
                },
            )
            val disposable = compositeDisposable
            // The click disposables join the shared composite so the listeners can be released
            // with the other subscriptions.
            disposable.addAll(*disposables)

            /**
             * Radio Group setup: merge type (Sequence, Top-Bottom, Left-Right)
             */
            binding.radioGroup.setOnCheckedChangeListener(VideoMergerRadioListener(this))

            /**
             * SeekBar setup: seek theo tổng thời gian
             */
            binding.seekbarTime.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Left empty, so dragging only moves the thumb; the players seek once the
                    // finger is lifted.
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                    }

                    // The poll is stopped first so it cannot overwrite the thumb position while
                    // the user drags.
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        disposeIntervalTimer()
                        binding.videoView.pause()
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // A new poll is started only when none is running, so a second
                        // subscription is not created.
                        if (intervalObserver == null) {
                            intervalTimer()
                        }
                        val playerBinding = binding.videoView.binding
                        // Progress is in milliseconds, because preparePlayer sets max to the
                        // player's duration and the poll writes currentPosition into progress.
                        // Both views seek to the same position, so parallel videos stay aligned.
                        val position = seekBar?.progress ?: binding.seekbarTime.progress
                        playerBinding.videoView1.seekTo(position)
                        if (mergeType != MergeType.SEQUENCE) {
                            playerBinding.videoView2.seekTo(position)
                        }
                        playerBinding.videoView1.start()
                        if (mergeType != MergeType.SEQUENCE) {
                            playerBinding.videoView2.start()
                        }
                    }
                }
            )

            /**
             * Tạo file mute trên SD card
             * - Chuyển việc tạo file I/O sang thread Schedulers.c
             * - Nhận kết quả trên main thread
             */
            val on = SingleFromCallable(MuteFileCopyTask(this))
                .subscribeOn(Schedulers.io())
            // The callable runs off the main thread; the path is stored for the merge.
            val single = SingleObserveOn(on, AndroidSchedulers.mainThread())
            // MutePathSaver receives the path produced by MuteFileCopyTask on the main thread, and
            // any failure goes to MutePathErrorLogger rather than crashing.
            val observer = ConsumerSingleObserver<String>(
                MutePathSaver(this),
                MutePathErrorLogger)
            single.subscribe(observer)
            disposable.add(observer)

            // Load videos from repository
            loadVideo()

            /**
             * Khởi tạo RecyclerView cho file list (videos to merge)
             * - LinearLayoutManager: hiển thị videos danh sách dạng horizontal (HORIZONTAL)
             * - Adapter: FileAdapter (fileVideoSelectedAdapter)
             * - Item animator: disable (itemAnimator=null) để tránh flickering
             * - OnDataChanged: callback khi danh sách thay đổi
             * - ItemTouchHelper: drag & drop để user sắp xếp thứ tự video
             */
            binding.recyclerFileSelected.apply {
                layoutManager = LinearLayoutManager(this@VideoMergerActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = fileVideoSelectedAdapter
                itemAnimator = null
            }

            // Any change to the adapter, such as a drag reorder, probes every selected file again
            // and rebuilds the preview with no override info. The callback runs only after all
            // probes succeed.
            fileVideoSelectedAdapter.onDataChanged = {
                getListVideoInfo { list ->
                    videoInfos.clear()
                    videoInfos.addAll(list)
                    preparePlayer(null)
                }
            }

            // Dragging rows changes the adapter order, which decides the first and second video in
            // preparePlayer through onDataChanged.
            val helper = ItemTouchHelper(RecyclerRowMoveCallback(fileVideoSelectedAdapter))
            helper.attachToRecyclerView(binding.recyclerFileSelected)
            // Returning here skips the throw; execution reaches the code after run only when a
            // lookup failed.
            return
        }
        // Turns the numeric ID into its resource name so the exception message names the missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        // Both VideoViews are stopped even in SEQUENCE mode, and the poll is disposed so it cannot
        // read the views after the activity is destroyed.
        val playerBinding = binding.videoView.binding
        playerBinding.videoView1.stopPlayback()
        playerBinding.videoView2.stopPlayback()
        disposeIntervalTimer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback only; intervalObserver is left as it is, so an existing poll keeps
        // running while the screen is paused.
        binding.videoView.pause()
    }

    fun getActiveVolumes(): ArrayList<MergeAudioVolume> {
        // Returns the list itself rather than a copy, so changes made through it persist for that
        // mode. The list is chosen by mergeType at the time of the call.
        return if (mergeType == MergeType.SEQUENCE) sequenceVolumes else parallelVolumes
    }

    fun intervalTimer() {
        // Any earlier poll is disposed first, so at most one poll runs and repeated calls are
        // harmless.
        disposeIntervalTimer()
        val observable = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On each tick on the main thread, the player's current position and duration in
        // milliseconds become the seekbar progress and the label. For example, position 65000 of
        // 180000 sets progress to 65000 and shows both values through formatMinSec. The error
        // callback is empty, so a failing tick ends the poll silently.
        val observer = LambdaObserver<Long>(
            { _ ->
                val currentPosition = binding.videoView.currentPosition.toInt()
                val totalDuration = binding.videoView.duration.toInt()
                binding.seekbarTime.progress = currentPosition
                showProgressLabel(currentPosition, totalDuration)
            },
            {
            }, {}, {})
        observable.subscribe(observer)
        intervalObserver = observer
    }

    fun loadVideo() {
        // Requires fileRepository to be a FileRepositoryImpl; any other implementation throws
        // ClassCastException here.
        val on = (fileRepository as FileRepositoryImpl).getSelectedVideos()
        // The result moves to the main thread before the map, so both LoadVideoMapper and
        // LoadVideoConsumer run on the main thread.
        val on1 = SingleObserveOn(on, AndroidSchedulers.mainThread())
        val single = SingleMap(on1) { listAudioFile: List<AudioFile> ->
            LoadVideoMapper(this).apply(listAudioFile)
        }
        // The error consumer is empty, so if loading fails the adapter stays as it was and no
        // preview is built.
        val observer = ConsumerSingleObserver<List<FileViewType.VideoFileSelectedType>>(
            {
                LoadVideoConsumer(this).accept(it)
            },
            {
            })
        single.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun refreshMergeOptions() {
        // The selected option wins, and DEFAULT covers an empty list or a list with nothing
        // selected; the two values are then shown in the ratio and resolution labels.
        mergeResolution = resolutionOptions.firstOrNull { it.selected } ?: MergeResolution.DEFAULT
        mergeRatio = ratioOptions.firstOrNull { it.selected } ?: MergeRatio.DEFAULT
        binding.iconMergeStyle.setImageResource(
            when (mergeType) {
                MergeType.SEQUENCE -> com.top1.mp3.ringtones.ringtonemaker.R.drawable.icon_merge_video_sequence
                MergeType.TOP_BOTTOM -> com.top1.mp3.ringtones.ringtonemaker.R.drawable.icon_merge_video_top_bottom
                MergeType.LEFT_RIGHT -> com.top1.mp3.ringtones.ringtonemaker.R.drawable.icon_merge_video_left_right
            },
        )
        binding.txtValueRatio.text = mergeRatio.correctText()
        binding.txtResolutionValue.text = mergeResolution.title()
    }

    fun showProgressLabel(current: Int, total: Int) {
        binding.lblTime.text = "${current.formatMinSec()}/${total.formatMinSec()}"
    }

    /**
     * preparePlayer(updatedInfo): Khởi tạo/reset video player
     *
     * @param updatedInfo VideoInfo đã chỉnh sửa (e.g., volume changed)
     *                    Nếu có, dùng thay vì lấy từ videoInfos list (chỉ với SEQUENCE)
     *
     * Flow:
     * 1. Build list of AudioFile từ file adapter (items đã selected)
     * 2. Set mergeType cho player, lấy video info (main & sub) kèm volume
     * 3. Reset seekbar to 0, set max thời gian video
     * 4. Tính kích thước frame từ ratio, chiều cao tối đa 204dp
     * 5. Bố trí layout các video theo mergeType
     * 6. Phát video, set pause button state, start interval timer để update progress
     */
    fun preparePlayer(updatedInfo: VideoInfo?) {
        // With fewer than two probed videos, the player is not prepared at all, not even in
        // SEQUENCE mode.
        if (videoInfos.size < 2) return
        val listVideos = fileVideoSelectedAdapter.items.filterIsInstance<FileViewType.VideoFileSelectedType>().map { it.videoFile }
        binding.videoView.mergeVideoType = mergeType
        if (mergeType == MergeType.SEQUENCE) {
            val firstFile = listVideos.first()
            // In SEQUENCE only one video is previewed. updatedInfo wins; otherwise the info whose
            // path matches the first adapter item is used, and the first info is the fallback.
            val primary = updatedInfo ?: videoInfos.firstOrNull { it.videoPath == firstFile.path } ?: videoInfos.first()
            val activeVolume = getActiveVolumes().firstOrNull { it.videoPath == primary.videoPath }?.toVolume() ?: 1f
            binding.videoView.setVideoPath1(primary.copy(volume = activeVolume))
        } else {
            val firstFile = listVideos.first()
            val secondFile = listVideos[1]
            val firstInfo = videoInfos.first()
            val secondInfo = videoInfos[1]
            // Pairs the first two adapter files with the first two infos and ignores updatedInfo.
            // For adapter [B, A] and infos [A, B], B does not match A, so primary is B; A does not
            // match B, so secondary is A.
            val primaryInfo = if (firstFile.path == firstInfo.videoPath) firstInfo else secondInfo
            val secondaryInfo = if (secondFile.path == secondInfo.videoPath) secondInfo else firstInfo
            val primary = primaryInfo.copy(volume = getActiveVolumes().firstOrNull { it.videoPath == primaryInfo.videoPath }?.toVolume() ?: 1f)
            val secondary = secondaryInfo.copy(volume = getActiveVolumes().firstOrNull { it.videoPath == secondaryInfo.videoPath }?.toVolume() ?: 1f)
            val player = binding.videoView
            player.videoInfo1 = primary
            player.videoInfo2 = secondary
            // Durations are strings parsed by stringToLong. The longer video gets the index, and a
            // tie goes to 1.
            player.longestVideoIndex = if (primary.duration.stringToLong() >= secondary.duration.stringToLong()) 1 else 2
        }

        // Both views are rewound and paused before duration is read, so the seekbar max and the
        // 0/total label match the newly set videos.
        binding.seekbarTime.progress = 0
        binding.videoView.binding.videoView1.seekTo(0)
        binding.videoView.binding.videoView2.seekTo(0)
        binding.videoView.pause()
        val durationMs = binding.videoView.duration.toInt()
        binding.seekbarTime.max = durationMs
        showProgressLabel(0, durationMs)

        // The frame starts at full screen width, with its height set by the merge ratio. A height
        // above 204dp is capped, and the width is then derived again from that height. At density
        // 3 the cap is 612 px, so a computed height of 1080 becomes 612 and the width is
        // recomputed from 612.
        var frameWidth = screenWidth
        var frameHeight = heightFromWidth(frameWidth, mergeRatio.aspectRatio())
        val maxHeight = dpToPx(204f)
        if (frameHeight > maxHeight) {
            frameHeight = maxHeight
            frameWidth = widthFromHeight(frameHeight, mergeRatio.aspectRatio())
        }

        val mergePlayer = binding.videoView
        val playerBinding = mergePlayer.binding
        playerBinding.progressBar.show()
        // frameSizes is cleared and filled again. LEFT_RIGHT and TOP_BOTTOM pass both videos'
        // sizeVideo values, and the else branch, reached in SEQUENCE, passes only video 1, all
        // fitted into the frame size just computed.
        val sizes = mergePlayer.frameSizes
        sizes.clear()
        when (mergePlayer.mergeVideoType) {
            MergeType.LEFT_RIGHT -> sizes.addAll(
                VideoFrameCalculator.calculateLeftRight(
                    mergePlayer.videoInfo1.sizeVideo.first.toInt(),
                    mergePlayer.videoInfo1.sizeVideo.second.toInt(),
                    mergePlayer.videoInfo2.sizeVideo.first.toInt(),
                    mergePlayer.videoInfo2.sizeVideo.second.toInt(),
                    frameWidth,
                    frameHeight,
                )
            )
            MergeType.TOP_BOTTOM -> sizes.addAll(
                VideoFrameCalculator.calculateTopBottom(
                    mergePlayer.videoInfo1.sizeVideo.first.toInt(),
                    mergePlayer.videoInfo1.sizeVideo.second.toInt(),
                    mergePlayer.videoInfo2.sizeVideo.first.toInt(),
                    mergePlayer.videoInfo2.sizeVideo.second.toInt(),
                    frameWidth,
                    frameHeight,
                )
            )
            else -> sizes.add(
                VideoFrameCalculator.calculateSingle(
                    mergePlayer.videoInfo1.sizeVideo.first.toInt(),
                    mergePlayer.videoInfo1.sizeVideo.second.toInt(),
                    frameWidth,
                    frameHeight,
                )
            )
        }
        // Any view still playing is paused and rewound before the layout and paths change.
        val videoView1 = playerBinding.videoView1
        if (videoView1.isPlaying()) {
            videoView1.pause()
            videoView1.seekTo(0)
        }
        val videoView2 = playerBinding.videoView2
        if (videoView2.isPlaying()) {
            videoView2.pause()
            videoView2.seekTo(0)
        }
        // The container holding both frames takes the capped frame size.
        val layoutVideos = playerBinding.layoutVideos
        layoutVideos.updateLayoutParams {
            width = frameWidth
            height = frameHeight
        }
        layoutVideos.requestLayout()
        // When the calculator returns no sizes, the inner frames keep their old sizes, but the
        // progress task is still posted after 500 ms, as in the other branch.
        if (sizes.isEmpty()) {
            mergePlayer.postDelayed(ProgressUpdateTask(mergePlayer, 3), 500L)
        } else {
            val frameVideo1 = playerBinding.frameVideo1
            val frameVideo2 = playerBinding.frameVideo2
            // LEFT_RIGHT lays the frames out horizontally and TOP_BOTTOM vertically. Both read
            // sizes[1], so their calculators must return at least two entries. SEQUENCE hides
            // frame 2 and sizes only frame 1.
            when (mergePlayer.mergeVideoType) {
                MergeType.LEFT_RIGHT -> {
                    layoutVideos.orientation = LinearLayout.HORIZONTAL
                    frameVideo1.updateLayoutParams {
                        width = sizes.first().width
                        height = sizes.first().height
                    }
                    frameVideo1.requestLayout()
                    frameVideo2.updateLayoutParams {
                        width = sizes[1].width
                        height = sizes[1].height
                    }
                    frameVideo2.requestLayout()
                    frameVideo2.show()
                }
                MergeType.TOP_BOTTOM -> {
                    layoutVideos.orientation = LinearLayout.VERTICAL
                    frameVideo1.updateLayoutParams {
                        width = sizes.first().width
                        height = sizes.first().height
                    }
                    frameVideo1.requestLayout()
                    frameVideo2.updateLayoutParams {
                        width = sizes[1].width
                        height = sizes[1].height
                    }
                    frameVideo2.requestLayout()
                    frameVideo2.show()
                }
                MergeType.SEQUENCE -> {
                    frameVideo2.hide()
                    layoutVideos.orientation = LinearLayout.HORIZONTAL
                    frameVideo1.updateLayoutParams {
                        width = sizes[0].width
                        height = sizes[0].height
                    }
                    frameVideo1.requestLayout()
                }
            }
            mergePlayer.invalidate()
            mergePlayer.requestLayout()
            mergePlayer.postDelayed(ProgressUpdateTask(mergePlayer, 3), 500L)
        }

        val player = binding.videoView
        val views = player.binding
        // SEQUENCE loads and starts only videoView1; both parallel modes also load and start
        // videoView2. The paths come from the videoInfo fields set earlier in this method or by
        // setVideoPath1.
        when (player.mergeVideoType) {
            MergeType.SEQUENCE -> {
                views.videoView1.setVideoPath(player.videoInfo1.videoPath)
                views.videoView1.start()
            }
            else -> {
                views.videoView1.setVideoPath(player.videoInfo1.videoPath)
                views.videoView1.start()
                val videoPath = player.videoInfo2.videoPath
                val secondView = views.videoView2
                secondView.setVideoPath(videoPath)
                secondView.start()
            }
        }
        // The preview ends up playing even though it was paused above, so the pause icon is shown
        // and a new poll is started to follow it.
        binding.btnTouchPlay.setImageResource(com.top1.mp3.ringtones.ringtonemaker.R.drawable.ic_video_cut_pause)
        intervalTimer()
    }
}

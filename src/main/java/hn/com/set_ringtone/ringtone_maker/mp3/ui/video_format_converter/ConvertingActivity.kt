/*
 * Activity that drives a ConvertWorker run and its list. onCreate sets up the RecyclerView and the
 * three buttons, and loadFiles maps the stored file entities into adapter items off the main
 * thread. startConversion either enqueues a new WorkManager request or reattaches to the one whose
 * id is in appPreference, then observes its WorkInfo. buttonEventType is the shared state read by
 * updateButtons and by back handling. appPreference keys uuidConvertWorker, toolTypeConvertWorker
 * and convertedData tie the screen to the worker across reopenings. openNextScreen turns the
 * outputs into paths for ResultActivity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityConvertingBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showConfirmDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioResultResponse
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

/**
 * Runs ConvertWorker over the files in the file_selected table for one tool, shows its progress
 * per file, and opens ResultActivity with the outputs.
 */
class ConvertingActivity : BaseActivity() {

    /**
     * startConversion sets CONVERTING. DONE hides the primary button and shows Next. HOME relabels
     * the primary button as OK.
     */
    enum class ButtonEventType { CONVERT, CONVERTING, DONE, HOME }

    lateinit var binding: ActivityConvertingBinding

    /**
     * The progress notification reopens this screen without extras; the tool is then the one
     * stored with the running worker's id, through which that worker is found.
     */
    val toolType: ToolType by lazy {
        // An intent extra wins. Without one, the stored worker tool name is matched against the
        // enum names, and a blank or unknown name gives ALL.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        }
        type ?: ToolType.values().find { it.name == appPreference.toolTypeConvertWorker } ?: ToolType.ALL
    }

    /**
     * The lazy initializer is a FileAdapterFactory instance, called on first access.
     */
    val fileAdapter: FileAdapter by lazy(FileAdapterFactory())

    var buttonEventType = ButtonEventType.CONVERT

    var isNotificationGranted = false

    var mergeDone = false

    var outputPath = ""

    var outputIndex = -1

    var outputItem: FileViewType.ConvertingType? = null

    /**
     * Each permission result creates a new OnCreateToggle and passes it the granted flag.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        OnCreateToggle(this).invoke(it)
    }

    /**
     * The result screen's outcome goes back to the tool screen that opened this one.
     */
    private val openNextScreenLauncher = registerActivityResult({
        // Both branches report RESULT_OK to the caller; only the first one includes the result
        // screen's data.
        setResult(Activity.RESULT_OK, it)
        finish()
    }, {
        setResult(Activity.RESULT_OK)
        finish()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConvertingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ConvertingActivity)
            adapter = fileAdapter
            // With no item animator, repeated progress updates to the same rows do not trigger
            // change animations.
            itemAnimator = null
        }

        compositeDisposable.addAll(
            binding.btnBack.click(SetupBackAction(this)),
            binding.btnPrimary.click(SetupPrimaryAction(this)),
            binding.btnNext.click(SetupNextAction(this))
        )
        // Sets the button visibility for the initial CONVERT state before any files load.
        updateButtons()
        loadFiles()
    }

    private fun loadFiles() {
        // subscribeOn moves the repository query and both mapping steps to the io scheduler.
        // Errors are only logged.
        compositeDisposable.add(
            fileRepository.getAllFileEntity()
                .flatMap(LoadFileMapper(this))
                .map(LoadFileToItems(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadFileConsumer(this), LoadFileErrorLogger)
        )
    }

    /**
     * A tool screen's request starts a worker; reopened from the progress notification (no
     * extras), the screen follows the worker whose id is stored.
     */
    fun startConversion() {
        val workManager = WorkManager.getInstance(this)
        // A launch with the extra ignores any stored id and starts a new job. A launch without it
        // reuses the stored id, which must be the UUID string written below.
        val stored = if (intent.hasExtra(EXTRA_TOOL_TYPE)) "" else appPreference.uuidConvertWorker.orEmpty()
        val id = if (stored.isNotBlank()) {
            UUID.fromString(stored)
        } else {
            // Clears the previous run's result before a new worker starts.
            appPreference.convertedData = ""
            val request = OneTimeWorkRequest.Builder(ConvertWorker::class.java)
                .setInputData(workDataOf("EXTRA_TOOL_TYPE_NAME" to toolType.name))
                .build()
            // The id and the tool are stored before enqueueing, so a reopen without extras finds
            // this job.
            appPreference.uuidConvertWorker = request.id.toString()
            appPreference.toolTypeConvertWorker = toolType.name
            workManager.enqueue(request)
            request.id
        }
        buttonEventType = ButtonEventType.CONVERTING
        updateButtons()
        // Bound to this activity's lifecycle, so updates stop when it is destroyed while the work
        // itself continues.
        workManager.getWorkInfoByIdLiveData(id).observe(this, ObserverAdapter(RunConvertWorkerObserver(this)))
    }

    /**
     * The worker keeps running as a foreground job with its notification; the screen closes.
     */
    fun runInBackground() {
        finish()
    }

    fun openNextScreen(convertedData: List<ConvertedData>) {
        // Clearing the id stops a later reopen without extras from reattaching to this finished
        // worker.
        appPreference.uuidConvertWorker = ""
        // The vocal remover's output is the server's reply: the result screen gets its two parts.
        val paths = ArrayList(convertedData.flatMap {
            // For two inputs the vocal remover yields four paths, instrumental and then vocal for
            // each. Other tools, or a null reply, give one path each: finalPath, or inputPath when
            // finalPath is blank.
            val reply = if (toolType != ToolType.VOCAL_REMOVER) null
            else JsonHelper.parseObject(AudioResultResponse::class.java, it.finalPath)
            reply?.run { listOf(instrumental_path, vocal_path) } ?: listOf(it.finalPath.ifBlank { it.inputPath })
        })
        openNextScreenLauncher.launch(
            Intent(this, ResultActivity::class.java)
                .putExtra("EXTRA_TOOL_TYPE", toolType)
                .putStringArrayListExtra("EXTRA_AUDIO_FILE", paths)
        )
    }

    fun updateButtons() {
        // Primary and Next are never both visible: DONE shows only Next, and every other state
        // shows only Primary.
        binding.btnPrimary.visibility = if (buttonEventType == ButtonEventType.DONE) View.GONE else View.VISIBLE
        binding.btnNext.visibility = if (buttonEventType == ButtonEventType.DONE) View.VISIBLE else View.GONE
        if (buttonEventType == ButtonEventType.HOME) {
            binding.btnPrimary.text = getString(R.string.txt_ok)
        }
    }

    /**
     * While the worker runs, back asks first and then cancels it; otherwise the screen closes.
     */
    override fun handleBackPressed() {
        // Both branches end in ShowAlertBackAction; the confirmation comes first only while
        // CONVERTING.
        if (buttonEventType == ButtonEventType.CONVERTING) {
            showConfirmDialog(
                title = getString(R.string.txt_confirm),
                message = getString(R.string.txt_exit_screen),
                onPositive = ShowAlertBackAction(this)
            )
        } else {
            ShowAlertBackAction(this).invoke()
        }
    }

    companion object {
        /**
         * Public so tool screens can build the intent. ResultActivity's extras use literal keys
         * instead.
         */
        const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"

        fun createIntent(context: Context, toolType: ToolType): Intent =
            Intent(context, ConvertingActivity::class.java).putExtra(EXTRA_TOOL_TYPE, toolType)
    }
}

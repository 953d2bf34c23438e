/*
 * Runs a background conversion job on WorkManager with RxJava and keeps it in the foreground under
 * a notification. createWork loads the stored file entities and either passes the whole list to
 * convertFiles or runs convertFile on each entity in turn. It saves the results to AppPreference
 * and reports success, or reports failure on any error. Subclasses supply both conversion methods.
 * reportProgress and reportError publish progress data and refresh the notification, and onStopped
 * raises the VideoAction cancel flag and disposes subscription.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf

import com.torsavia.videotomp3.VideoAction

import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import org.koin.core.component.KoinComponent

import timber.log.Timber

abstract class BaseWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters),
    KoinComponent {
    /**
     * Disposed and set back to null by onStopped, so whatever is stored here is released when the
     * work is stopped.
     */
    var subscription: Disposable? = null
    init {
        notificationManager.channelName = "ConvertWorker"
        notificationManager.channelId = "ConvertWorker"
        notificationManager.title = "Converting...."
        // The id is drawn from 1 to 99999, with the upper bound exclusive. Workers that run at the
        // same time will usually, but not surely, get separate notifications.
        notificationManager.notificationId =  Random.nextInt(1,100000)
    }
    override fun createWork(): Single<Result> {
        val toolType = inputData.getString("EXTRA_TOOL_TYPE_NAME") ?: ""
        val notificationManager: XxxNotificationManager = notificationManager
        val notification: Notification = notificationManager.createNotificationBuilder().build()
        // From Android Q on, the foreground type must be given, here data sync. Older versions use
        // the two-argument ForegroundInfo.
        setForegroundAsync( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  ForegroundInfo(notificationManager.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC) else ForegroundInfo(notificationManager.notificationId,notification))

        // These are lazy delegates, so each Koin lookup happens only when the Rx chain first uses
        // that dependency.
        val fileRepository by lazy { getKoin().get<FileRepository>() }
        val ffmpegRepository by lazy { getKoin().get<FFMpegRepository>() }
        val vocalRemoveRepository by lazy { getKoin().get<VocalRemoverRepository>() }
        val pref by lazy { getKoin().get<AppPreference>() }

        // Merging tools convert all files into one result; the other tools convert each file on its own
        return if (toolType == "MERGER" || toolType == "MIXER" || toolType == "VIDEO_MERGER") {
            (fileRepository as FileRepositoryImpl).getAllFileEntity().flatMap {
                // The whole list goes to one call, and the single ConvertedData it returns is
                // wrapped in a one-item list.
                convertFiles( it,toolType,pref,fileRepository,ffmpegRepository,vocalRemoveRepository)
            }.map {
                pref.setConvertedData(listOf(it))
                Result.success()
            }.onErrorReturn { Result.failure() }.subscribeOn(Schedulers.io())
        } else {
            (fileRepository as FileRepositoryImpl).getAllFileEntity().flatMapObservable { Observable.fromIterable(it) }.concatMapSingle {
                convertFile(it,toolType,pref,fileRepository,ffmpegRepository,vocalRemoveRepository)
            }.toList()
                .map {
                    // This is reached only if every file converted. One error goes straight to
                    // onErrorReturn, so no partial results are stored.
                    pref.setConvertedData(it)
                    Result.success()
                }
                .onErrorReturn { Result.failure() }.subscribeOn(Schedulers.io())
        }
    }
    /**
     * Each subclass converts the full entity list into one combined result, using the dependencies
     * resolved in createWork.
     */
    abstract fun convertFiles(files: List<FileEntity>,toolType: String, pref: AppPreference, fileRepository: FileRepository,ffmpegRepository: FFMpegRepository, vocalRemoveRepository: VocalRemoverRepository): Single<ConvertedData>
    @Throws(IOException::class)
    abstract  fun convertFile(file: FileEntity,toolType:String,pref: AppPreference, fileRepository: FileRepository,ffmpegRepository: FFMpegRepository,vocalRemoveRepository: VocalRemoverRepository): Single<ConvertedData>
    companion object {
        // Sends progress for the named file with the fixed text "Converting...".
        fun BaseWorker.reportConvertProgress(
            name: String,
            progress: Int
        ) {
            reportProgress(progress, name, "Converting...")
        }
    }

    private class ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }


    /**
     * This getter asks for the instance on every access. The init block can use it because
     * applicationContext is already set by the RxWorker constructor.
     */
    val notificationManager: XxxNotificationManager
        get() = XxxNotificationManager.Companion.getInstance(applicationContext)

    // Fake progress that keeps cycling between 20 and 95
    private class ProgressCounter(private val progressCal: Ref.IntRef) :
        Function<Number, Int> {
        // The count is shared through the IntRef, and each call returns the current value, then
        // adds one. Once the value reaches 95 it starts again at 20, so 94 is followed by 20 and
        // the returned values run from 20 to 94.
        override fun apply(aLong: Number): Int {
            if (progressCal.element >= 95) {
                progressCal.element = 20
            }
            return progressCal.element++

        }
    }
    /**
     * Forwards each progress value to reportConvertProgress under a fixed file name.
     */
    private class ProgressReporter(
        private val worker: BaseWorker,
        private val name: String
    ) : Consumer<Int> {
        override fun accept(progress: Int) {
            worker.reportConvertProgress(name, progress)
        }
    }

    fun reportProgress(
        progress: Int,
        path: String,
        msg: String
    ) {
        // Observers of this work read these keys to show the file path, percentage and message.
        setProgressAsync(
            workDataOf(
                "WORKER_PROGRESS" to progress,
                "WORKER_FILE_INPUT_PATH" to path,
                "WORKER_CONTENT" to msg
            )
        )
        setForegroundAsync(notificationManager.createForegroundInfo(progress))
    }
    fun reportError(
        path: String
    ) {
        // An error is shown as finished at 100 with WORKER_FILE_ERROR set, and no WORKER_CONTENT
        // message is sent.
        setProgressAsync(
            workDataOf(
                "WORKER_PROGRESS" to 100,
                "WORKER_FILE_INPUT_PATH" to path,
                "WORKER_FILE_ERROR" to true
            )
        )
        setForegroundAsync(notificationManager.createForegroundInfo(100))
    }

    override fun onStopped() {
        // The VideoAction cancel flag is raised before the subscription is disposed.
        VideoAction.getInstance().setCancelFlag()
        if (subscription != null) {
            subscription!!.dispose()
            subscription = null

        }
        super.onStopped()
    }
}

/*
 * Dispatches one Runnable to one of many unrelated small jobs, chosen by the integer b and applied
 * to c after casting c to the type that branch expects. The pairing is fixed at construction, so a
 * c that does not match its b throws ClassCastException only when run executes. The branches reach
 * into WorkManager, Room, media3, AppLovin, Facebook, Firebase and Material code, and the last
 * three read a media player to update playback progress. Case 5 builds another a_2 with code 6, so
 * that the constraint Job it creates gets a(null) once the worker's future completes.
 */
package androidx.constraintlayout.helper.widget

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.b_2
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FeatureManager
import com.facebook.internal.`FeatureManager$checkFeature$1`
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewMode2025Layout
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.gone
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toTimeString
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.visible
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import kotlinx.coroutines.Job
import org.json.JSONArray
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.functions.Function0

// Runs one of several small tasks on [c], chosen by [b].
class a_2(@JvmField val c: Any?, @JvmField val b: Int) : Runnable {

    /**
     * Each branch returns right after its work. Any b that is not listed, 23 among them, falls
     * through to else and treats c as AudioPlayerActivity.
     */
    override fun run() {
        when (b) {
            1 -> {
                val collector = c as DefaultAnalyticsCollector
                val eventTime = collector.p0()
                // The single event time from p0 is used twice, both as the u0 argument and inside
                // the a_2 payload, so both carry the same timestamp.
                collector.u0(eventTime, 1028, androidx.media3.exoplayer.analytics.a_2(4, eventTime))
                collector.h.e()
                return
            }
            2 -> {
                CompositingVideoSinkProvider.l(c as CompositingVideoSinkProvider)
                return
            }
            3 -> {
                val invalidationTracker = c as InvalidationTracker
                // The lock on n is taken first and the observer map's lock is taken inside it, so
                // the flag reset and the map reset form one step for any other code that holds n.
                synchronized(invalidationTracker.n) {
                    invalidationTracker.h = false
                    val observerMap = invalidationTracker.j
                    synchronized(observerMap) {
                        // Arrays.fill sets every entry to false in one call, whatever the array's
                        // length, including zero.
                        Arrays.fill(observerMap.b, false)
                        observerMap.d = true
                    }
                    val autoCloser = invalidationTracker.i
                    // The safe call skips the close when i is null.
                    autoCloser?.close()
                    return
                }
            }
            4 -> {
                val worker = c as CoroutineWorker
                // The call on b runs only when the future c has been cancelled. A worker that is
                // still running is left alone.
                if (worker.c.isCancelled) {
                    worker.b.a(null)
                }
                return
            }
            5 -> {
                val constraintTrackingWorker = c as ConstraintTrackingWorker
                // If the future is already cancelled, all of this is skipped and control reaches
                // the final return without setting a result.
                if (!constraintTrackingWorker.f.isCancelled) {
                    val className = constraintTrackingWorker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.e()
                    // A null or empty class name cannot select a delegate worker, so the future
                    // fails at once.
                    if (className == null || className.length == 0) {
                        logger.c()
                        constraintTrackingWorker.f.i(ListenableWorker.Result.Failure())
                        return
                    }
                    // The factory's result can be null, and the next check turns a null into
                    // Failure.
                    constraintTrackingWorker.g = constraintTrackingWorker.workerFactory.b(constraintTrackingWorker.applicationContext, className, constraintTrackingWorker.b)
                    if (constraintTrackingWorker.g == null) {
                        logger.a()
                        constraintTrackingWorker.f.i(ListenableWorker.Result.Failure())
                        return
                    }
                    val workManager = WorkManagerImpl.b(constraintTrackingWorker.applicationContext)
                    val workSpecDao = workManager.c.w()
                    val uuid = constraintTrackingWorker.id.toString()
                    // The stored spec is looked up by this worker's id string. If no row is found,
                    // the future fails.
                    val workSpec = workSpecDao.t(uuid)
                    if (workSpec == null) {
                        constraintTrackingWorker.f.i(ListenableWorker.Result.Failure())
                        return
                    }
                    val tracker = WorkConstraintsTracker(workManager.j)
                    val dispatcher = workManager.d.a()
                    val job = androidx.work.impl.constraints.a(tracker, workSpec, dispatcher, constraintTrackingWorker)
                    // The listener is an a_2 with code 6, run through SynchronousExecutor whenever
                    // the future completes, so the constraint Job gets a(null) for any result,
                    // including the ones set below.
                    constraintTrackingWorker.f.addListener(a_2(job, 6), SynchronousExecutor())
                    // If the tracker rejects the spec now, the delegate is never started and the
                    // future gets Retry.
                    if (!tracker.a(workSpec)) {
                        logger.a()
                        constraintTrackingWorker.f.i(ListenableWorker.Result.Retry())
                        return
                    }
                    logger.a()
                    try {
                        val worker = constraintTrackingWorker.g!!
                        // The delegate starts here. Its future's completion is handled by the
                        // motion package's a_2 with code 16 on the background executor.
                        val future = worker.startWork()
                        future.addListener(androidx.constraintlayout.motion.widget.a_2(constraintTrackingWorker, 16, future), constraintTrackingWorker.backgroundExecutor)
                        return
                    } catch (th: Throwable) {
                        logger.b()
                        // After a start failure, the flag d, read under lock c, decides between
                        // Retry and Failure.
                        synchronized(constraintTrackingWorker.c) {
                            if (constraintTrackingWorker.d) {
                                logger.a()
                                constraintTrackingWorker.f.i(ListenableWorker.Result.Retry())
                                return
                            }
                            constraintTrackingWorker.f.i(ListenableWorker.Result.Failure())
                            return
                        }
                    }
                }
                return
            }
            // This is the target of the listener added in case 5, where c is the Job that was
            // created there.
            6 -> {
                (c as Job).a(null)
                return
            }
            7 -> {
                AppLovinFullscreenActivity.b(c as AppLovinFullscreenActivity)
                return
            }
            8 -> {
                b_2.b(c as b_2)
                return
            }
            9 -> {
                MessagingServiceImpl.b(c as AppLovinCommunicatorMessage)
                return
            }
            10 -> {
                MaxNativeAdView.c(c as MaxNativeAdView)
                return
            }
            11 -> {
                MaxAdPlacer.b(c as MaxAdPlacer)
                return
            }
            12 -> {
                // When CrashShieldHandler.b returns true for AppEventQueue, the flush is skipped
                // entirely. Any throwable from the flush goes to CrashShieldHandler.a instead of
                // escaping run. Cases 14, 15 and 16 use the same guard.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(c as FlushReason)
                        return
                    } catch (unused: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, unused)
                        return
                    }
                }
                return
            }
            13 -> {
                AppEventsConversionsAPITransformerWebRequests.a(c as GraphRequest)
                return
            }
            14 -> {
                // c is read as a nullable app id. A null id becomes the text null in the path
                // built below through String.format.
                val appId = c as String?
                if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                    try {
                        val bundle2 = Bundle()
                        val identifiers = AttributionIdentifiers.Companion.a(FacebookSdk.a())
                        // extinfo is a five-entry JSON array in a fixed order: the model, the a()
                        // value from identifiers, a constant 0, a 1 or 0 from AppEventUtility.c,
                        // and language_country. Nulls become empty strings.
                        val jSONArray = JSONArray()
                        jSONArray.put(Build.MODEL ?: "")
                        jSONArray.put(identifiers?.a() ?: "")
                        jSONArray.put("0")
                        jSONArray.put(if (AppEventUtility.c()) "1" else "0")
                        // If reading the context's locale throws, or gives null, Locale.getDefault
                        // is used instead.
                        val locale = try {
                            FacebookSdk.a().resources.configuration.locale
                        } catch (unused2: Exception) {
                            // Falls back to the default locale below
                            null
                        } ?: Locale.getDefault()
                        // For example, English in the US gives en_US, and a locale with an empty
                        // country gives en_.
                        jSONArray.put(locale.language + "_" + locale.country)
                        val string = jSONArray.toString()
                        bundle2.putString("device_session_id", CodelessManager.a())
                        bundle2.putString("extinfo", string)
                        val format = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = GraphRequest.Companion.i(format, bundle2, null).c().b
                        val atomicBoolean = CodelessManager.g
                        // A null response body makes the chain yield null, which is not true, so
                        // the flag is stored as false.
                        atomicBoolean.set(response?.optBoolean("is_app_indexing_enabled", false) == true)
                        if (atomicBoolean.get()) {
                            val viewIndexer = CodelessManager.d
                            viewIndexer?.c()
                        } else {
                            CodelessManager.e = null
                        }
                        // h is reset to false on every pass that does not throw, whether indexing
                        // was enabled or not.
                        CodelessManager.h = false
                        return
                    } catch (unused3: Throwable) {
                        CrashShieldHandler.a(CodelessManager::class.java, unused3)
                        return
                    }
                }
                return
            }
            15 -> {
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        (c as CodelessMatcher).b()
                        return
                    } catch (unused4: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, unused4)
                        return
                    }
                }
                return
            }
            16 -> {
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        val weakReference = (c as ViewObserver).b
                        try {
                            // Both reads go through the weak reference. If the activity has been
                            // collected, either value is null and the branch returns without work.
                            val rootView = AppEventUtility.b(weakReference.get() as Activity?)
                            val activity = weakReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in SuggestedEventViewHierarchy.a(rootView) as List<View>) {
                                    if (!SensitiveUserDataUtils.b(view)) {
                                        val textOfViewRecursively = SuggestedEventViewHierarchy.d(view)
                                        val number = textOfViewRecursively.length
                                        // A view is passed on only if SensitiveUserDataUtils.b is
                                        // false for it and its gathered text is 1 to 300
                                        // characters long. For example, a view with no text or
                                        // with 301 characters is skipped.
                                        if (1 <= number && number <= 300) {
                                            ViewOnClickListener.Companion.b(view, rootView, activity.localClassName)
                                        }
                                    }
                                }
                                return
                            }
                            return
                        } catch (unused5: Exception) {
                            return
                        }
                    } catch (unused6: Throwable) {
                        CrashShieldHandler.a(ViewObserver::class.java, unused6)
                        return
                    }
                }
                return
            }
            17 -> {
                FacebookWebFallbackDialog.f(c as FacebookWebFallbackDialog)
                return
            }
            18 -> {
                val callback = c as `FeatureManager$checkFeature$1`
                // The boolean from FeatureManager.c for the callback's b is handed straight to
                // a.a.
                val enabled = FeatureManager.c(callback.b)
                callback.a.a(enabled)
                return
            }
            // Code 19 does nothing.
            19 -> {
                return
            }
            20 -> {
                (c as DeviceAuthDialog).y0()
                return
            }
            21 -> {
                val workInitializer = c as WorkInitializer
                // The initializer is wrapped in a b_2 with code 18, and the event store's D
                // receives that wrapper.
                val criticalSection = androidx.core.view.inputmethod.b_2(workInitializer, 18)
                (workInitializer.d as SQLiteEventStore).D(criticalSection)
                return
            }
            22 -> {
                (c as CarouselLayoutManager).u0()
                return
            }
            24 -> {
                val firebaseInstallations = c as FirebaseInstallations
                firebaseInstallations.a(false)
                return
            }
            25 -> {
                val progressUpdateHandler = c as BasePlayerActivity
                val mediaPlayer = progressUpdateHandler.mediaPlayer
                // orZero maps a missing player to 0, so a null player or a zero duration skips the
                // branch, and this also keeps the division below away from zero. For example,
                // position 15000 with duration 60000 reports 0.25.
                if ((mediaPlayer?.duration).orZero() > 0) {
                    val mediaPlayer2 = progressUpdateHandler.mediaPlayer
                    if (mediaPlayer2 != null && mediaPlayer2.isPlaying) {
                        // The player field is read again after the null check, and the !! calls
                        // rely on it keeping the same non-null value between reads.
                        val currentPosition = progressUpdateHandler.mediaPlayer!!.currentPosition.toFloat() / progressUpdateHandler.mediaPlayer!!.duration
                        val playbackListener = progressUpdateHandler.playbackListener
                        playbackListener?.onProgressChanged(currentPosition)
                    }
                }
                return
            }
            26 -> {
                val nativeAdLayout = c as NativeAdViewMode2025Layout
                val binding = nativeAdLayout.binding
                // The loading layout is hidden and the content layout is shown.
                binding.layoutLoading.root.gone()
                binding.layoutContent.root.visible()
                return
            }
            // c may be any zero-argument function, and its return value is discarded.
            27 -> {
                (c as Function0<*>).invoke()
                return
            }
            28 -> {
                val progressUpdateHandler3 = c as AudioBoosterActivity
                val mediaPlayer3 = progressUpdateHandler3.mediaPlayer
                if ((mediaPlayer3?.duration).orZero() > 0) {
                    val mediaPlayer4 = progressUpdateHandler3.mediaPlayer
                    if (mediaPlayer4 != null && mediaPlayer4.isPlaying) {
                        // The label gets the position formatted by toTimeString, while the seek
                        // bar gets the raw integer position.
                        progressUpdateHandler3.binding.tvCurrentTime.setText(progressUpdateHandler3.mediaPlayer!!.currentPosition.toTimeString())
                        progressUpdateHandler3.binding.seekBar.setProgress(progressUpdateHandler3.mediaPlayer!!.currentPosition)
                    }
                }
                return
            }
            else -> {
                // This is the same progress update as case 28, applied to AudioPlayerActivity, and
                // it is reached for 29 and for any code not handled above.
                val progressUpdateHandler4 = c as AudioPlayerActivity
                val mediaPlayer5 = progressUpdateHandler4.mediaPlayer
                if ((mediaPlayer5?.duration).orZero() > 0) {
                    val mediaPlayer6 = progressUpdateHandler4.mediaPlayer
                    if (mediaPlayer6 != null && mediaPlayer6.isPlaying) {
                        progressUpdateHandler4.binding.tvCurrentTime.setText(progressUpdateHandler4.mediaPlayer!!.currentPosition.toTimeString())
                        progressUpdateHandler4.binding.seekBar.setProgress(progressUpdateHandler4.mediaPlayer!!.currentPosition)
                    }
                }
                return
            }
        }
    }
}

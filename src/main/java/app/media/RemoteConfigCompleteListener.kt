/*
 * Handles the end of a remote config fetch. It logs the update flag if the task succeeded, copies
 * two remote values into app preferences and completes the emitter with true. The copy and the
 * emit also run when the task failed, so preferences then get whatever values remoteConfig holds.
 */
package app.media

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FirebaseRepositoryImpl
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class RemoteConfigCompleteListener(
    private val repository: FirebaseRepositoryImpl,
    private val remoteConfig: FirebaseRemoteConfig,
    private val emitter: SingleEmitter<in Boolean>
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val appPreference = repository.appPreference
        if (task.isSuccessful) {
            val updated = task.result
            Timber.e("Updated $updated")
        }

        val showFanInMode = remoteConfig.getBoolean("is_show_fan_in_mode")
        appPreference.isShowFanInMode = showFanInMode
        val isRequiredForceUpdate = remoteConfig.getString("is_required_force_update")
        appPreference.forceUpdate = isRequiredForceUpdate
        // Always emits true, so a failed fetch shows up only as a missing log line.
        emitter.onSuccess(true)
    }
}

/*
 * Produces ringtone-related results as an RxJava Single, with the integer type choosing the branch
 * and repositoryImpl and input cast to whatever that branch needs. Type 1 looks up a stored
 * default by the select type's raw type. Type 0 scans a local file and lets a callback emit. Any
 * other type treats repositoryImpl as an Activity and starts a subscription purchase.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.app.Activity


import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.io.File

class RingtoneSubscriber(
    val repositoryImpl: Any,
    val type: Int,
    val input: Any,
) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            // default ringtone for the select type
            1 -> {
                val input = input as RingtoneSelectType
                val repository = repositoryImpl as FileRepositoryImpl
                val audioFile = repository.ringtoneDao.getByType(input.rawType)
                // A null lookup becomes an error, so subscribers never receive null from this
                // branch.
                if (audioFile != null) {
                    emitter.onSuccess(audioFile)
                } else {
                    emitter.onError(Throwable("Default audio file not found"))
                }
            }

            // audio file for a file taken from a uri
            0 -> {
                val result = input as File
                val repository = repositoryImpl as FileRepositoryImpl
                repository.context.scanFile(
                    result.absolutePath,
                    callback = AudioFileFromUriCallback(repository, emitter, result)
                )
            }

            // launch a subscription purchase
            else -> {
                val activity = repositoryImpl as Activity
                GoogleBilling.getInstance(activity).run {
                    // The listener is assigned before the flow is launched. The emitter completes
                    // only when the billing helper invokes it with a result.
                    onLaunchPurchaseFinish = { emitter.onSuccess(it) }
                    launchPurchaseFlowSub(input as GoogleBilling.ProductSubType, activity)
                }
            }
        }
    }
}

/*
 * Gathers several unrelated callback interfaces from billing, ads, tasks, messaging and remote
 * config into one object, so one instance can be passed to whichever API needs that listener. The
 * role it plays depends only on the interface it is passed as. The integer mode is its only state
 * and changes nothing but the value the task Continuation returns.
 */
package app.events2

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.slider.LabelFormatter
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.ByteArrayOutputStream
import java.io.IOException
import timber.log.Timber

class MultiEventHandler(val mode: Int) : Continuation<Any?, Any>,
    Transformer<MessagingClientEventExtension, ByteArray>, OnUserEarnedRewardListener, MaxAdRevenueListener,
    AcknowledgePurchaseResponseListener, LabelFormatter, SuccessContinuation<ConfigFetchHandler.FetchResponse, Any?> {
    override fun onUserEarnedReward(item: RewardItem) {
        Timber.i("User earned the reward ${item.amount} --> ${item.type}")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Ad revenue is not tracked
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        Timber.d("PURCHASED response= ${result.responseCode}, ${result.debugMessage}")
    }

    /**
     * Serializes the event extension with the shared protobuf encoder into a new in-memory stream,
     * and the caller is never told that encoding failed.
     */
    override fun apply(extension: MessagingClientEventExtension): ByteArray {
        val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(extension, stream)
        } catch (e: IOException) {
            // Whatever was written before the failure is returned
        }
        return stream.toByteArray()
    }

    /**
     * The finished task is ignored, even if it failed. Mode 0 yields 403 and any other mode yields
     * -1.
     */
    override fun then(task: Task<Any?>): Any {
        return when (mode) {
            0 -> 403
            else -> -1
        }
    }

    /**
     * The fetch response is discarded and an already completed task holding null is returned, so
     * the next chained step can run at once.
     */
    override fun then(response: ConfigFetchHandler.FetchResponse) : Task<Any?> {
        return Tasks.forResult(null)
    }

}

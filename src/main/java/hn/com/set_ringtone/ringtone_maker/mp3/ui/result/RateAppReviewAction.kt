/*
 * Requests a review flow from Play's review manager and passes the completed request to
 * ReviewFlowListener with a no-op follow-up.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import com.google.android.play.core.review.ReviewManagerFactory


class RateAppReviewAction(private val activity: ResultActivity) : () -> Unit {

    override fun invoke() {
        // Falls back to the activity itself when applicationContext is null.
        val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        val requestFlow = reviewManager.requestReviewFlow()
        requestFlow.addOnCompleteListener(ReviewFlowListener(reviewManager, activity, NoOpAction))
    }
}

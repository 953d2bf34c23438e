/*
 * Drives the in-app review: once the review info request finishes, either launches the review flow
 * with three listeners attached or records the failure and thanks the user.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import result.CompleteCallback
import result.FailureLogger
import result.SuccessCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class ReviewFlowListener(
  private val reviewManager: ReviewManager,
  private val activity: ResultActivity,
  private val onFlowComplete: () -> Unit
) : OnCompleteListener<ReviewInfo> {

  override fun onComplete(task: Task<ReviewInfo>) {
    if (task.isSuccessful) {
      val request = task.result
      // The review flow's Task<Void> is watched by the shared Task<Any?> listeners.
      @Suppress("UNCHECKED_CAST")
      val flow = reviewManager.launchReviewFlow(activity, request) as Task<Any?>
      // onFlowComplete runs through CompleteCallback, success goes to ReviewSuccessCallback, and
      // failures go to FailureLogger.
      flow.addOnCompleteListener(CompleteCallback(onFlowComplete))
      flow.addOnSuccessListener(SuccessCallback(ReviewSuccessCallback(activity)))
      flow.addOnFailureListener(FailureLogger())
    } else {
      // On this path onFlowComplete is never called; the task's exception is wrapped in a new
      // Throwable before being recorded in Crashlytics.
      FirebaseCrashlytics.getInstance().recordException(Throwable(task.exception))
      ToastUtil.showToast(activity, "Thank you")
    }
  }
}

/*
 * Reports each failed task's exception to Crashlytics, wrapped in a new Throwable whose cause is
 * that exception.
 */
package result

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FailureLogger : OnFailureListener { 
  override fun onFailure(exception: Exception) { 
    FirebaseCrashlytics.getInstance().recordException(Throwable(exception))
  } 
}

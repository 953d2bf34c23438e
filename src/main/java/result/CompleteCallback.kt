/*
 * Runs the optional callback when a task finishes, whatever its outcome; a null callback does
 * nothing.
 */
package result

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompleteCallback(@JvmField val callback: (() -> Unit)?) : OnCompleteListener<Any?> { 
  override fun onComplete(task: Task<Any?>) { 
    callback?.invoke()
  } 
}

/*
 * Forwards a successful task's result, possibly null, to the stored callback.
 */
package result

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallback(@JvmField val callback: (Any?) -> Unit) : OnSuccessListener<Any?> { 
  override fun onSuccess(it: Any?) { 
    callback(it)
  } 
}

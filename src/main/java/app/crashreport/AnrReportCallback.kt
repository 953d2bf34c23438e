/*
 * Handles the Graph API reply to an ANR report upload. If the response has no error and its JSON
 * success flag is true, each report's a value is passed to InstrumentUtility.a. Mode 0 runs this
 * under the crash shield for ANRHandler, and any other mode runs it directly. In both modes a
 * JSONException leaves the reports unprocessed.
 */
package app.crashreport

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException
import org.json.JSONObject

class AnrReportCallback(
    private val reports: List<InstrumentData>,
    private val mode: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val result: JSONObject? = response.jsonObject
        val error = response.error
        when (mode) {
            0 -> {
                // Mode 0: guarded by the crash shield of ANRHandler
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    // If ANRHandler is already marked as crashing, the reply is ignored.
                    return
                }
                try {
                    try {
                        // A null body makes the test false; a missing or non-boolean success field
                        // makes getBoolean throw JSONException, which is caught just below.
                        if (error == null && result?.getBoolean("success") == true) {
                            reports.forEach { data ->
                                InstrumentUtility.a(data.a)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (e: Throwable) {
                    // Other throwables go to CrashShieldHandler.a with ANRHandler's class instead
                    // of leaving the callback.
                    CrashShieldHandler.a(ANRHandler::class.java, e)
                }
            }
            else -> {
                // Mode 1 (default): same handling without the crash shield
                try {
                    if (error == null && result?.getBoolean("success") == true) {
                        reports.forEach { data ->
                            InstrumentUtility.a(data.a)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}

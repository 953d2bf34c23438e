/*
 * Handles the Graph API reply to an instrument report upload. The payload is read as one
 * InstrumentData in mode 0 and as an ArrayList of ErrorReportData otherwise. When the response has
 * no error and its success flag is true, the a value of each item is passed to
 * InstrumentUtility.a.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class InstrumentReportCallback(
    private val payload: Any,
    private val mode: Int
) : GraphRequest.Callback{

    override fun onCompleted(response: GraphResponse) {
        val result = response.jsonObject
        val error = response.error
        when (mode) {
            0 -> {
                // Mode 0: InstrumentData
                val data = payload as InstrumentData
                // The payload cast above runs before this error check, so in mode 0 the payload
                // must be an InstrumentData whatever the response.
                if (error == null) {
                    try {
                        // A null body counts as false; a missing or non-boolean success field
                        // throws JSONException, which is swallowed so nothing is passed on.
                        if (result?.getBoolean("success") ?: false) {
                            InstrumentUtility.a(data.a)
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
            else -> {
                // Mode 1 (default): List<ErrorReportData>
                val reports = payload as ArrayList<ErrorReportData>
                // In the default mode the payload must be an ArrayList even for failed responses,
                // since the cast above comes first.
                if (error == null) {
                    try {
                        if (result?.getBoolean("success") ?: false) {
                            for (report in reports) {
                                InstrumentUtility.a(report.a)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }
}

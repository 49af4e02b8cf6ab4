/*
 * Handles the reply to a report upload: if the response has no error and its JSON has success set
 * to true, the file of each report in the list is deleted. Mode 0 runs under AnrReportSender's
 * crash guard, and any other mode deletes the same way without it.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import crash.CrashGuard
import instrument.AnrReport
import org.json.JSONException
import util.LifecycleOwnerHelper

class ReportResponseHandler(
    private val validReports: List<AnrReport>,
    private val mode: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (mode) {
            0 -> {
                // Runs under the crash guard of AnrReportSender
                if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
                    return
                }
                try {
                    try {
                        if (response.error == null) {
                            // A null body fails the == true test, and a missing or non-boolean
                            // success key makes getBoolean throw JSONException, which is
                            // swallowed; in both cases the files stay.
                            if (response.jsonObject?.getBoolean("success") == true) {
                                for (report in validReports) {
                                    LifecycleOwnerHelper.deleteFile(report.file)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(AnrReportSender::class.java, e)
                }
            }
            else -> {
                // Only JSONException is caught here, so other errors reach the caller.
                try {
                    if (response.error == null) {
                        if (response.jsonObject?.getBoolean("success") == true) {
                            for (report in validReports) {
                                LifecycleOwnerHelper.deleteFile(report.file)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}

/*
 * Gathers report files from the report directory, keeps the valid AnrReports, sorts them, and
 * sends at most five in a JSONArray under "anr_reports". A mode-0 ReportResponseHandler handles
 * the reply. CrashGuard skips the whole path once it flags this class, and it also catches
 * anything thrown.
 */
package app.anr

import app.dispatch.SwitchComparator
import com.facebook.internal.h0_2
import com.facebook.internal.j0_2
import crash.CrashGuard
import instrument.AnrReport
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import util.LifecycleOwnerHelper

object AnrReportSender {
    val isSending = AtomicBoolean(false)

    // Sends up to MAX_REPORTS_TO_SEND valid stored reports; they are deleted once the server confirms
    fun sendAnrReports() {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (j0_2.y()) {
                return
            }
            val anrDir = LifecycleOwnerHelper.getReportDir()
            // A null directory yields an empty array, so an empty JSONArray is still sent.
            val filteredFiles = anrDir?.listFiles(h0_2(3)) ?: arrayOf()
            val reports = filteredFiles.map { AnrReport(it) }.toTypedArray()
            val validReports = mutableListOf<AnrReport>()
            for (report in reports) {
                if (report.isValid) {
                    validReports.add(report)
                }
            }
            val sortedReports = validReports.sortedWith(SwitchComparator(4))
            val reportsToSend = JSONArray()
            // With 8 valid reports, indices 0 to 4 go out; with 3, all 3 do.
            for (i in 0 until minOf(sortedReports.size, MAX_REPORTS_TO_SEND)) {
                reportsToSend.put(sortedReports.get(i))
            }
            LifecycleOwnerHelper.sendReports("anr_reports", reportsToSend, ReportResponseHandler(sortedReports, 0))

        }catch (e:Throwable){
            CrashGuard.handleThrowable(AnrReportSender::class.java, e)
        }
    }
    private const val MAX_REPORTS_TO_SEND = 5
}

/*
 * Sends saved ANR reports and then starts AnrDetector, once per process. Report files come from
 * the directory that p_2.T() returns; invalid reports are dropped, the rest are sorted, and at
 * most five are sent under anr_reports.
 */
package diagnostics

import androidx.activity.p_2
import app.crash.CrashShield
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import ordering.ReportComparator
import org.json.JSONArray
import reports.CrashReport
import support.DataRestrictions
import support.ReportFileFilter
import uploads.ReportsUploadCallback

object AnrReportUploader {
    @JvmField
    val uploading = AtomicBoolean(false)

    /** Once (the flag): sends the saved ANR reports and starts the detector. */
    @JvmStatic
    fun enable() {
        // getAndSet returns the previous value atomically, so only the first caller proceeds, even
        // across threads.
        if (uploading.getAndSet(true)) return
        uploadReports()
        AnrDetector.start()
    }

    @JvmStatic
    fun uploadReports() {
        if (CrashShield.isShielded(AnrReportUploader::class.java)) return
        try {
            if (DataRestrictions.isProcessingRestricted()) {
                return
            }

            val anrDir = p_2.T()
            // A null directory gives an empty array, so an empty report array is still sent.
            val anrFiles = anrDir?.listFiles(ReportFileFilter(1)) ?: arrayOf()
            val reports = anrFiles.mapTo(ArrayList(anrFiles.size)) { file ->
                CrashReport(file)
            }.filterTo(ArrayList()) { report ->
                report.isValid()
            }.sortedWith(ReportComparator(3))

            // Send at most five of the sorted reports
            val reportArray = JSONArray()
            for (i in 0 until min(reports.size, 5)) {
                reportArray.put(reports[i])
            }
            // The callback receives the full sorted list, not only the five sent.
            p_2.z0("anr_reports", reportArray, ReportsUploadCallback(reports, 1))
        } catch (e: Throwable) {
            CrashShield.shieldCrash(AnrReportUploader::class.java, e)
        }
    }
}

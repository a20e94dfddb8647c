/*
 * Polls the system for this app's process being flagged as not responding, and saves one crash
 * report for each distinct main-thread stack. start schedules reportQueue every 500 ms on a single
 * thread, and lastStack carries the last saved stack between checks. Any throwable goes to
 * CrashShield, and the check returns early while the class is shielded.
 */
package diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.activity.p_2
import app.crash.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import models.ListItemModel
import org.json.JSONArray
import reports.CrashReport

object AnrDetector {

    /**
     * Read once when the object loads; only error entries with this uid are reported.
     */
    @JvmField
    val uid = Process.myUid()
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStack = ""
    @JvmField
    val reportQueue = ListItemModel(2)

    /** Checks every half second on the detector's own thread. */
    @JvmStatic
    fun start() {
        // Starts with no delay. Each call adds another schedule; AnrReportUploader.enable guards
        // its call with a flag.
        executor.scheduleAtFixedRate(reportQueue, 0, 500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager) {
        if (CrashShield.isShielded(AnrDetector::class.java)) return

        try {
            // An ANR is indicated by this condition
            val conditionAnr = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
            // The list is null when no process is in an error state, and then the loop is skipped.
            activityManager.processesInErrorState?.forEach { info ->
                if (info.condition == conditionAnr && info.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    // Frames become a JSON array of strings, so equality with lastStack means the
                    // same frames in the same order.
                    val stackTraceJson = JSONArray().apply {
                        stackTrace.forEach {
                            put(it.toString())
                        }
                    }.toString()
                    // Report only a stack trace that differs from the last reported one
                    // and whose thread passes the check
                    if (stackTraceJson != lastStack && p_2.e0(mainThread)) {
                        lastStack = stackTraceJson
                        CrashReport(info.shortMsg, stackTraceJson).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.shieldCrash(AnrDetector::class.java, e)
        }
    }
}

/*
 * Installs a process-wide uncaught-exception handler that reports a crash only when some stack
 * frame of the exception or one of its causes passes p_2.c0, and then always hands the exception
 * to the handler it replaced. enable first sends saved report files: valid ones are sorted, and
 * the first five go out under crash_reports.
 */
package app.crash2

import androidx.activity.p_2
import analysis.logException
import callbacks.ReportSentCallback
import java.io.File
import org.json.JSONArray
import settings.CrashSettings
import reports.CrashFileFilter
import reports.CrashReport

internal class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
	Thread.UncaughtExceptionHandler {

	override fun uncaughtException(t: Thread, e: Throwable) {
		// Walk the cause chain until one of the stack frames matches
		var isAppCrash = false
		var previousException: Throwable? = null
		var exception: Throwable? = e
		// Stops at a null cause or at a cause that is the exception itself; for example, e.cause
		// === e ends the walk after one pass.
		search@ while (exception != null && exception !== previousException) {
			for (element in exception.stackTrace) {
				if (p_2.c0(element)) {
					isAppCrash = true
					break@search
				}
			}
			previousException = exception
			exception = exception.cause
		}

		if (isAppCrash) {
			logException(e)
			CrashReport(e, CrashReport.Type.CrashReport).send()
		}

		defaultHandler?.uncaughtException(t, e)
	}

	companion object {
		@JvmStatic
		var instance: CrashReportHandler? = null

		/** Sends the saved reports, then makes this the default handler once, before the one it replaces. */
		@JvmStatic
		@Synchronized
		fun enable() {
			sendSavedReports()
			if (instance == null) {
				instance = CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler())
				Thread.setDefaultUncaughtExceptionHandler(instance)
			}
		}

		fun sendSavedReports() {
			if (CrashSettings.isDisabled) return

			val directory = p_2.T()
			// A null directory reads as no files, so nothing is sent.
			val files = directory?.listFiles(CrashFileFilter()) ?: emptyArray<File>()

			val correctFiles = files.map { CrashReport(it) }.filter(CrashReport::isValid)
			val sortedFiles = correctFiles.sortedWith(CrashReportComparator())
			// At most five reports are sent at once
			val firstFiveFiles = sortedFiles.take(5)

			val jsonArray = JSONArray().apply {
				firstFiveFiles.forEach { put(it) }
			}

			// The callback gets every sorted valid report, not just the five put in the array.
			val callback = ReportSentCallback(sortedFiles)
			p_2.z0("crash_reports", jsonArray, callback)
		}
	}

}

package crashanalysis

import analysis.logException

/** A shielded failure's stack trace to the app's error log, as for a crash. */
object CrashAnalyzer {
    @JvmStatic
    fun analyze(e: Throwable?) {
        if (e != null) logException(e)
    }
}

/*
 * Remembers, in a weak set, each object whose crash was shielded while enabled, and, if
 * auto-logging is on, analyzes the throwable and saves a CrashShield report.
 */
package app.crash

import crashanalysis.CrashAnalyzer
import reports.CrashReport
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun shieldCrash(obj: Any, e: Throwable?) {
        // While disabled nothing is recorded, so isShielded stays false.
        if (!enabled) {
            return
        }
        shieldedObjects.add(obj)
        if (SdkSettings.isAutoLogEnabled()) {
            CrashAnalyzer.analyze(e)
            CrashReport(e, CrashReport.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }
}

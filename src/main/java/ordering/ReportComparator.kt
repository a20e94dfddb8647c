package ordering

import reports.CrashReport

/** Newest report first (a report without a time last); the kind (3: ANR uploader) orders the same. */
class ReportComparator(private val kind: Int = 0) : Comparator<CrashReport> {
    override fun compare(a: CrashReport, b: CrashReport): Int {
        val ta = a.timestamp ?: return if (b.timestamp == null) 0 else 1
        val tb = b.timestamp ?: return -1
        return tb.compareTo(ta)
    }
}

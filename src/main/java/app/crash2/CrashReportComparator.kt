package app.crash2

/** The crash handler's order: newest report first. */
typealias CrashReportComparator = ordering.ReportComparator

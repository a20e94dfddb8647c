package reports

/** The crash handler's filter: crash and shield reports. */
typealias CrashFileFilter = support.ReportFileFilter

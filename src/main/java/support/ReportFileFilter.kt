package support

import java.io.File
import java.io.FilenameFilter

/** Report files of one kind in the report folder: kind 1 the ANR reports, else the crash and shield reports. */
class ReportFileFilter(private val kind: Int = 0) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.matches(Regex(if (kind == 1) "^anr_log_[0-9]+\\.json$" else "^(crash_log_|shield_log_)[0-9]+\\.json$"))
}

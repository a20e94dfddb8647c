package uploads

import org.json.JSONObject
import reports.CrashReport

/**
 * The reports endpoint's answer to a batch: on success every report read from disk is deleted (all of
 * them, not only the five sent); otherwise they stay for the next start. Kind 1 is the ANR uploader's,
 * 0 the crash handler's: both do the same.
 */
class ReportsUploadCallback(private val reports: List<CrashReport>, private val kind: Int = 0) : (JSONObject) -> Unit {
    override fun invoke(response: JSONObject) {
        if (response.optBoolean("success")) reports.forEach(CrashReport::clear)
    }
}

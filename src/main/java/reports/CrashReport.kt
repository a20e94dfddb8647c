package reports

import androidx.activity.p_2
import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * One crash or ANR report as it waits in the report folder ([p_2.T]) until it is sent: the cause, the
 * stack as a JSON array of frames and the time in seconds; its file name says its type and time.
 */
class CrashReport {
    enum class Type(val prefix: String) {
        AnrReport("anr_log_"), CrashReport("crash_log_"), CrashShield("shield_log_")
    }

    val type: Type?
    val filename: String
    var cause: String? = null
    var stackTrace: String? = null
    var timestamp: Long? = null

    /** A crash (or a shielded failure): its cause and every frame along its cause chain. */
    constructor(e: Throwable?, type: Type) {
        this.type = type
        cause = (e?.cause ?: e)?.toString()
        stackTrace = e?.let {
            JSONArray().apply { generateSequence(it) { t -> t.cause }.forEach { t -> t.stackTrace.forEach { f -> put(f.toString()) } } }.toString()
        }
        timestamp = System.currentTimeMillis() / 1000
        filename = type.prefix + timestamp + ".json"
    }

    /** An ANR: the system's short message and the main thread's stack as JSON. */
    constructor(anrCause: String?, stackTraceJson: String?) {
        type = Type.AnrReport
        cause = anrCause
        stackTrace = stackTraceJson
        timestamp = System.currentTimeMillis() / 1000
        filename = type.prefix + timestamp + ".json"
    }

    /** A report read back from its file; an unreadable file gives an invalid report. */
    constructor(file: File) {
        filename = file.name
        type = Type.values().firstOrNull { filename.startsWith(it.prefix) }
        try {
            val json = JSONObject(file.readText())
            cause = json.optString("reason").ifEmpty { null }
            stackTrace = json.optString("callstack").ifEmpty { null }
            timestamp = json.optLong("timestamp").takeIf { it > 0 }
        } catch (e: Exception) {
        }
    }

    /** An ANR needs its cause too; every report needs its stack and time. */
    fun isValid(): Boolean = when (type) {
        null -> false
        Type.AnrReport -> stackTrace != null && cause != null && timestamp != null
        else -> stackTrace != null && timestamp != null
    }

    /** Writes a valid report to its file in the report folder; a failed write is dropped. */
    fun save() {
        if (!isValid()) return
        try {
            p_2.T()?.let { File(it, filename).writeText(toString()) }
        } catch (e: IOException) {
        }
    }

    /** The process is going down: the report is kept on disk, and the next start sends it. */
    fun send() = save()

    /** Deletes the report's file once the endpoint has taken it. */
    fun clear() {
        p_2.T()?.let { File(it, filename).delete() }
    }

    override fun toString(): String = JSONObject().apply {
        put("type", type?.name)
        put("reason", cause)
        put("callstack", stackTrace)
        put("timestamp", timestamp)
    }.toString()
}

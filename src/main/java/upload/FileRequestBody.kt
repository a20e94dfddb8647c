/*
 * Streams a file into an OkHttp request in 1024-byte chunks and can report upload progress through
 * a Compose state. The first writeTo call only sends data. Every later call maps its progress into
 * 0.5..1. For example, 512 of 1024 bytes gives percent 50, which becomes 0.75. A failure resets
 * progress to 0 and rethrows the exception. The stream is always closed afterwards.
 */
package upload

import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class FileRequestBody(
    val mediaType: String,
    val file: File,
    private val progress: MutableState<Float>?
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType.toMediaTypeOrNull()

    private var done = false
    override fun writeTo(sink: BufferedSink) {
        val percentState = progress
        val inputStream = FileInputStream(file)
        val buffer = ByteArray(1024)
        val fileLength = file.length()
        var uploaded = 0L
        try {
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                val percent = (uploaded.toDouble() / fileLength * 100).toInt()
                // Progress is only reported after the first full write, mapped into the 0.5..1 range
                if (done && percentState != null)
                    percentState.value = percent * 0.01f / 2 + 0.5f
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Setting progress to 0 lets the UI show the failed attempt.
            if (percentState != null)
                percentState.value = 0f
            throw e
        } finally {
            inputStream.close()
            // This runs even after a failure, so the next call reports progress.
            done = true
        }
    }
}

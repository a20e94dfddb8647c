// Stand-in for the video-compression library's compressor (package `ks`, an on-device media engine not available here):
// it hands the picked file on unchanged, reporting compression done (half of the shared progress: FileRequestBody fills 0.5..1), so the upload that follows sends the original file.
package ks

import android.content.Context
import android.net.Uri
import java.io.File

class FileCompressor {
    fun compress(context: Context, name: String, uri: Uri, file: File, size: Long, onProgress: (Float) -> Unit, onResult: (CompressResult) -> Unit) {
        onProgress(0.5f)
        onResult(CompressResult.Done(file))
    }
}

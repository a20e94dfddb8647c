/*
 * Adapts a FileUploadCompressCallback to a (FileResult) -> Unit by forwarding each result
 * unchanged.
 */
package app.viewmodel.coroutines

import app.file.FileResult

class FileResultCallback(private val callback: FileUploadCompressCallback): (FileResult) -> Unit {
    override fun invoke(fileResult: FileResult) {
        callback.invoke(fileResult)
    }
}

package app.viewmodel.coroutines

/** The compressor's result callback, as FileUploadJob hands it to FileCompressor.compress. */
typealias FileUploadCompressCallback = (app.file.FileResult) -> Unit

package callbacks

/** The crash handler's answer handling: the same as the ANR uploader's. */
typealias ReportSentCallback = uploads.ReportsUploadCallback

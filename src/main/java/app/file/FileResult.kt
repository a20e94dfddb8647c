package app.file

/** What the compressor hands its callback (FileResultCallback). */
typealias FileResult = ks.CompressResult

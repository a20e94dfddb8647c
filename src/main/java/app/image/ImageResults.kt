package app.image

/** Coil's image request results (io.coil-kt 2.7.0) under the names the app's code uses. */
typealias ImageResult = coil.request.ImageResult

/** A failed request's result: its error drawable, the request and the throwable (Coil's ErrorResult). */
typealias ActionEvent = coil.request.ErrorResult

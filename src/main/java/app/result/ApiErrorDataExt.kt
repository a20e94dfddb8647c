package app.result

import app.errors.ApiErrorData

/** The first field error message, read as a property. */
val ApiErrorData.firstErrorMessage: String?
    get() = firstErrorMessage()

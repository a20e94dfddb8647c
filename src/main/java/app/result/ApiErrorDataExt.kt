package app.result

import app.errors.ApiErrorData

/** The first field error message, read as a property. */
val ApiErrorData.firstErrorMessage: String?
    get() = firstErrorMessage()

/** The email field's messages, read as a property. */
val ApiErrorData.email: List<String>?
    get() = getEmail()

/** The password field's messages, read as a property. */
val ApiErrorData.password: List<String>?
    get() = getPassword()

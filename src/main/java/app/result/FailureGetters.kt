package app.result

import app.errors.ApiErrorData

/** [errorCode] and [errorMessage] in the getter form some callers use. */
fun NetworkResult.Failure<*>.getErrorCode(): ApiErrorData? = errorCode

fun NetworkResult.Failure<*>.getErrorMessage(): String? = errorMessage

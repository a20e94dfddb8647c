package app.result

import app.errors.ApiErrorData
import com.quasavik.androidapp.api.model.global.apiError.ApiError

/** [errorCode] and [errorMessage] in the getter form some callers use. */
fun NetworkResult.Failure<*>.getErrorCode(): ApiErrorData? = errorCode

fun NetworkResult.Failure<*>.getErrorMessage(): String? = errorMessage

@JvmName("errorMessageOf")
fun getErrorMessage(failure: NetworkResult.Failure<*>): String? = failure.errorMessage

/** The backend's error of an API failure (its message is the validation message), null for other failures. */
fun NetworkResult.Failure<*>.getErrorData(): ApiError? = (this as? NetworkResult.Failure.ApiFailure)?.apiError

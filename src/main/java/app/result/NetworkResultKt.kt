package app.result

import app.errors.ApiErrorData

val <T> NetworkResult<T>.isLoading: Boolean
    get() = this is NetworkResult.Loading

val <T> NetworkResult<T>.isSuccess: Boolean
    get() = this is NetworkResult.Success

/** Function form of [isSuccess], as most callers write it. */
@JvmName("isSuccessCall")
fun <T> NetworkResult<T>.isSuccess(): Boolean = this is NetworkResult.Success

val <T> NetworkResult<T>.isFailure: Boolean
    get() = this is NetworkResult.Failure<*>

/**
 * Unchecked cast that throws ClassCastException unless isSuccess is true.
 */
fun <T> NetworkResult<T>.asSuccess() = this as NetworkResult.Success<T>

/** [asSuccess] in the property form the creator's memberships screen (app.membership2) reads. */
val <T> NetworkResult<T>.asSuccess: NetworkResult.Success<T> get() = asSuccess()

fun <T> NetworkResult<T>.asFailure() = this as NetworkResult.Failure<*>

/**
 * Returns apiError.data, and is null for any failure that is not an ApiFailure.
 */
val NetworkResult.Failure<*>.errorCode: ApiErrorData?
    get() = (this as? NetworkResult.Failure.ApiFailure)?.apiError?.data

val NetworkResult.Failure<*>.errorMessage: String?
    get() = (this as? NetworkResult.Failure.ApiFailure)?.errorMessage

/** [errorMessage] in the function form the phone screen calls. */
fun errorMessage(failure: NetworkResult.Failure<*>): String? = failure.errorMessage

/**
 * Failure passes through unchanged. Loading is recreated without its progress. Every Success
 * becomes ValueSuccess, so HttpSuccess status and url are dropped, and EmptySuccess throws when
 * its value is read.
 */
infix fun <T, R> NetworkResult<T>.map(transform: (T) -> R): NetworkResult<R> {
    return when (this) {
        is NetworkResult.Failure<*> -> this
        is NetworkResult.Success -> NetworkResult.Success.ValueSuccess(
            transform(this.value)
        )
        is NetworkResult.Loading -> NetworkResult.Loading<R>()
    }
}

package app.result

// The failure check in the call form many callers use (isSuccess() stands in NetworkResultKt.kt).

@JvmName("isFailureCall")
fun <T> NetworkResult<T>.isFailure(): Boolean = isFailure

/** The success check in the plain-function form three callers use: isSuccess(result). */
fun <T> isSuccess(result: NetworkResult<T>): Boolean = result.isSuccess

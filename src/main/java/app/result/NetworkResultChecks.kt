package app.result

// The result checks in the call form many callers use.

fun <T> NetworkResult<T>.isSuccess(): Boolean = isSuccess

fun <T> NetworkResult<T>.isFailure(): Boolean = isFailure

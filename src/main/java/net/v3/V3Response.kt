package net.v3

import af.b_2

/**
 * data is nullable, so callers must handle a response without a payload.
 */
data class V3Response<T>(
    @b_2("data") val data: T?
)

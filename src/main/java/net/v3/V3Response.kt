/*
 * A generic envelope; Gson decodes its "data" key into T, or leaves it null when the key is
 * absent.
 */
package net.v3

import com.google.gson.annotations.SerializedName

data class V3Response<T>(
    @SerializedName("data") val data: T?
)

/*
 * Wraps a nullable payload of any type under the JSON key "data".
 */
package app.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataResponse<T> (
    @SerializedName("data")
    var data: T?,
): Serializable {
    /**
     * The JvmName keeps this method from clashing with the property's own getter.
     */
    @JvmName("dataOrNull")
    fun getData(): T?{
        return data
    }
}

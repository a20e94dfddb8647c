package app.model.response

import af.b_2
import java.io.Serializable

/**
 * Wraps a payload under the "data" key. The payload may be absent.
 */
data class DataResponse<T> (
    @b_2("data")
    var data: T?,
): Serializable {
    @JvmName("dataOrNull")
    fun getData(): T?{
        return data
    }
}

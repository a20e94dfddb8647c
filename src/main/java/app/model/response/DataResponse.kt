package app.model.response

import af.b_2
import java.io.Serializable

/**
 * Wraps a payload under the "data" key. The payload may be absent.
 */
data class DataResponse<T> (
    @b_2("data")
    private var data: T?,
): Serializable {
    fun getData(): T?{
        return data
    }
}

/*
 * Resumes the coroutine with the whole Response, successful or not, so the caller checks the
 * status. Only transport failures resume with an exception.
 */
package retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RawResponseCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}

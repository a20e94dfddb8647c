package retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges a Retrofit callback to a suspended coroutine. Success resumes with the body, which may
 * be null. An unsuccessful HTTP status resumes with HttpException, and a transport failure resumes
 * with the thrown error.
 */
class BodyCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}

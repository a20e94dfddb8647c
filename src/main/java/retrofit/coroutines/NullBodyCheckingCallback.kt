/*
 * Resumes a coroutine with a non-null response body. An unsuccessful status becomes HttpException,
 * and a transport failure becomes the thrown error.
 */
package retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullBodyCheckingCallback(
    private val continuation: CancellableContinuation<Any>
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with an empty body breaks the declared non-null return type.
            // The coroutine therefore fails with KotlinNullPointerException, naming the declaring
            // class and method from the request's Invocation tag. The tag is asserted present, so
            // a request without it throws.
            if (body == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                        method.declaringClass.name +
                        '.' +
                        method.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}

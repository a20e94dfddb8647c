/*
 * Cancels the captured Retrofit call on every invocation, whatever the cause.
 */
package retrofit.coroutines

import kotlin.jvm.functions.Function1
import retrofit2.Call

class CancelJobHandler2(private val call: Call<*>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) = call.cancel()
}

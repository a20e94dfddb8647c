/*
 * Adapts Retrofit calls typed Call<NetworkResult<T>> so that every reply, error body or exception
 * thrown while handling it becomes a NetworkResult, delivered as a successful Response. get checks
 * the type and hands out ResultCall. Both enqueue and execute feed into toResult. On a
 * token-refresh-needed failure, toResult calls refresh under a class-wide lock and retries a clone
 * once. The SessionManager holds the token that refresh compares and saves, and the Gson instance
 * parses error bodies.
 */
package app.api.refresh

import app.api.TokenApi
import app.errors.ApiErrorData
import app.prefs.SessionManager
import app.result.NetworkResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quasavik.androidapp.api.model.global.apiError.ApiError
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit call adapter for API methods returning NetworkResult: a reply becomes HttpSuccess or an
 * ApiFailure read from the error body, a transport error a ThrowableFailure. An expired token is
 * refreshed once through TokenApi and the call retried; a failed refresh gives ApiTokenRefreshFailure.
 */
class CallAdapterFactory(
    private val appContext: SessionManager,
    private val tokenService: TokenApi,
    private val waitQueue: Gson,
) : CallAdapter.Factory() {

    /**
     * Returns null for any other return type, so Retrofit moves on to the next factory. For
     * example, Call<NetworkResult<DataResponse<X>>> passes both checks, and bodyType becomes
     * DataResponse<X>, which the converter decodes.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResult::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<NetworkResult<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResult<Any?>> = ResultCall(call)
        }
    }

    /**
     * Wraps the real call and delegates the outer Call's state (executed, canceled, request,
     * timeout) to it.
     */
    private inner class ResultCall(private val call: Call<Any>) : Call<NetworkResult<Any?>> {

        override fun enqueue(callback: Callback<NetworkResult<Any?>>) {
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // An exception while building the result, such as a failed retry inside
                    // toResult, becomes a ThrowableFailure instead of escaping the callback.
                    val result = try {
                        toResult(response, retried = false)
                    } catch (e: Exception) {
                        NetworkResult.Failure.ThrowableFailure(e)
                    }
                    // Failures are read from the NetworkResult, not from onFailure, since this
                    // callback always answers with Response.success.
                    callback.onResponse(this@ResultCall, Response.success(result))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(NetworkResult.Failure.ThrowableFailure(t)))
                }
            })
        }

        override fun execute(): Response<NetworkResult<Any?>> = Response.success(
            try {
                // Synchronous path: any refresh and retry run on the caller's thread.
                toResult(call.execute(), retried = false)
            } catch (e: Exception) {
                NetworkResult.Failure.ThrowableFailure(e)
            }
        )

        private fun toResult(response: Response<Any>, retried: Boolean): NetworkResult<Any?> {
            if (response.isSuccessful) {
                return NetworkResult.Success.HttpSuccess(
                    response.code(), response.body(), response.message(), response.raw().request.url.toString()
                )
            }
            // Keeps the Authorization header actually sent, so refresh can tell whether another
            // call has already replaced that token.
            val sentToken = response.raw().request.header("Authorization")
            val failure = NetworkResult.Failure.ApiFailure.ApiFailureFactory.fromApiError(readError(response), sentToken)
            // retried is true on the second pass, so a token still rejected after one refresh is
            // returned as it is; no second refresh is tried.
            if (failure !is NetworkResult.Failure.ApiFailure.ApiTokenRefreshNeededFailure || retried) return failure
            // The retry runs a clone because the original call has already executed, and it runs
            // synchronously even from enqueue's callback. If refresh returns false, the original
            // apiError is kept inside ApiTokenRefreshFailure.
            return if (refresh(sentToken)) toResult(call.clone().execute(), retried = true)
            else NetworkResult.Failure.ApiFailure.ApiTokenRefreshFailure(failure.apiError)
        }

        /**
         * One refresh at a time across every API the app builds (each view model has its own factory); a token already
         * replaced by another call is not refreshed again.
         */
        private fun refresh(expiredToken: String?): Boolean = synchronized(CallAdapterFactory::class.java) {
            // A stored token that differs from the one sent means another call refreshed it
            // meanwhile, so returning true just retries. When the two are equal, including both
            // null, the refresh goes ahead.
            if (appContext.getAccessToken() != expiredToken) return true
            val response = try {
                tokenService.refreshAuth().execute()
            } catch (e: Exception) {
                return false
            }
            val token = response.body()?.accessToken
            // A non-2xx reply or a null or empty token leaves the stored token unchanged and
            // returns false.
            if (!response.isSuccessful || token.isNullOrEmpty()) return false
            appContext.saveToken(token)
            true
        }

        private fun readError(response: Response<*>): ApiError {
            val body = try {
                // A missing or unparsable error body leaves body null, and each field below then
                // falls back.
                waitQueue.fromJson(response.errorBody()?.string(), JsonObject::class.java)
            } catch (e: Exception) {
                null
            }
            // Only JSON primitives are read as text; an object or array under a name counts as
            // absent.
            fun text(name: String) = body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            // Example: a 401 whose body is {"errorCode":"42"} gives code 401 (there is no code
            // field), errorCode 42, the HTTP reason as message, an empty description and null
            // data.
            return ApiError(
                code = text("code")?.toIntOrNull() ?: response.code(),
                errorCode = text("errorCode")?.toIntOrNull() ?: 0,
                message = text("message") ?: response.message(),
                description = text("description") ?: "",
                data = body?.get("data")?.takeIf { it.isJsonObject }?.let { waitQueue.fromJson(it, ApiErrorData::class.java) },
            )
        }

        /**
         * Wraps a clone of the inner call, so the copy can run on its own.
         */
        override fun clone(): Call<NetworkResult<Any?>> = ResultCall(call.clone())
        override fun isExecuted(): Boolean = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled(): Boolean = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}

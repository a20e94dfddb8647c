/*
 * Models a network call's outcome as Loading (with optional progress), Success carrying a value,
 * or Failure carrying an error. Success comes as an empty, plain-value or HTTP variant; Failure
 * splits into plain throwable failures and ApiFailure subtypes that ApiFailureFactory picks from
 * an ApiError. getOrThrow and body unwrap a result, and the sealed base makes every variant
 * Serializable.
 */
package app.result

import androidx.activity.p_2
import com.quasavik.androidapp.api.model.global.apiError.ApiError
import cu.k_2
import androidx.compose.runtime.State
import java.io.Serializable

sealed class NetworkResult<out T> : Serializable {
    /** The value of a Success; throws ClassCastException for any other result, like asSuccess(). */
    val body: T get() = (this as Success<T>).value

    /** The value of a Success; throws a Failure's error, or IllegalStateException while Loading. */
    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure<*> -> throw (this as Failure<*>).error ?: IllegalStateException(toString())
        is Loading -> throw IllegalStateException("Still loading")
    }

    abstract class Success<T> : NetworkResult<T>() {
        /**
         * Success is abstract, so this invoke operator is what lets callers write Success(x).
         */
        companion object {
            /** A Success holding value, as a ValueSuccess. */
            operator fun <T> invoke(value: T): Success<T> = ValueSuccess(value)
        }

        abstract val value: T
        /**
         * Plain alias of value, so it throws wherever value throws, as on EmptySuccess.
         */
        val data: T get() = value
        /** [value] as the attached-file view (app.attachfile) reads it. */
        fun getSuccess(): T = value
        val error: T get() = value
        override fun toString(): String = "Success($value)"

        /**
         * As a Success<Nothing> it fits any NetworkResult<T>; reading value, data, body or
         * getOrThrow on it throws IllegalStateException("No value").
         */
        object EmptySuccess : Success<Nothing>() {
            override fun toString(): String = "Success"

            override val value: Nothing
                get() = error("No value")
        }

        class HttpSuccess<T>(
            val statusCode: Int,
            override val value: T,
            val statusMessage: String?,
            val url: String?,
        ) : Success<T>() {
            /**
             * All four fields must match; a ValueSuccess with the same value is never equal to an
             * HttpSuccess.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HttpSuccess<*>) return false
                return value == other.value &&
                        statusCode == other.statusCode &&
                        statusMessage == other.statusMessage &&
                        url == other.url
            }

            override fun hashCode(): Int {
                // Example: null value, status 200, null message and url give 0, then 200, then
                // 6200, then 192200.
                var result = value?.hashCode() ?: 0
                result = 31 * result + statusCode
                result = 31 * result + (statusMessage?.hashCode() ?: 0)
                result = 31 * result + (url?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "HttpResponse(" +
                        "value=$value, " +
                        "statusCode=$statusCode, " +
                        "statusMessage=$statusMessage, " +
                        "url=$url" +
                        ")"
            }
        }

        /**
         * Not a data class, so two ValueSuccess instances with equal values still compare by
         * identity.
         */
        class ValueSuccess<T>(
            override val value: T
        ) : Success<T>()
    }

    /**
     * Extending NetworkResult<Nothing> with covariant T lets one Failure stand for a result of any
     * type, which is how map returns it unchanged.
     */
    sealed class Failure<E : Throwable?> : NetworkResult<Nothing>() {
        abstract val error: E
        /**
         * Widens error to Throwable? whatever E is.
         */
        val throwable: Throwable? get() = error
        override fun toString(): String = "Failure($error)"

        class ErrorFailure(
            override val error: Throwable
        ) : Failure<Throwable>() {
            override fun toString(): String = "Error($error)"
        }

        /**
         * Same shape and text as ErrorFailure; only the runtime type tells them apart, and both
         * compare by identity.
         */
        class ThrowableFailure(
            override val error: Throwable
        ) : Failure<Throwable>() {
            override fun toString(): String = "Error($error)"
        }

        sealed class ApiFailure : Failure<Throwable?>() {
            /**
             * The ApiError itself is the Throwable, so getOrThrow on an ApiFailure throws the
             * ApiError.
             */
            override val error: Throwable
                get() = apiError
            abstract val apiError: ApiError
            val errorMessage: String?
                get() {
                    // Prefers the data's first error message, then a non-blank description, then
                    // message: with no data and description " ", message "Bad" gives "Bad".
                    return if (apiError.data?.firstErrorMessage != null) apiError.data?.firstErrorMessage
                    else apiError.description.let { error ->
                        if (error.isBlank()) apiError.message
                        else error
                    }
                }

            override fun toString(): String = "HttpsError($apiError)"

            /**
             * Data classes, so two failures of the same subtype are equal exactly when their
             * apiError values are equal.
             */
            data class ApiCustomFailure(override val apiError: ApiError) : ApiFailure() {
                override fun toString(): String = "ApiCustomError(error=$apiError)"
            }

            data class ApiTokenRefreshNeededFailure(override val apiError: ApiError) : ApiFailure() {
                override fun toString(): String = "ApiTokenNeedRefreshError(error=$apiError)"
            }

            data class ApiEmailNotConfirmedFailure(override val apiError: ApiError) : ApiFailure() {
                override fun toString(): String = "ApiEmailNotConfirmedError(error=$apiError)"
            }

            data class UserBlockedFailure(override val apiError: ApiError) : ApiFailure() {
                override fun toString(): String = "UserBlocked(error=$apiError)"
            }

            data class ApiTokenRefreshFailure(override val apiError: ApiError) : ApiFailure() {
                override fun toString(): String = "ApiTokenRefreshException(error=$apiError)"
            }

            object ApiFailureFactory {
                fun fromApiError(
                    apiError: ApiError,
                    authToken: String?
                ): ApiFailure {
                    p_2.j0("createErrorFromApiError apiError:$apiError , authToken:$authToken")
                    // Cases are checked in order, first match wins: errorCode 2 with
                    // k_2.n(authToken) true, then code 423, then errorCode 1; errorCode 2 with
                    // k_2.n false and code 423 gives UserBlockedFailure.
                    return when {
                        apiError.errorCode == 2 && k_2.n(authToken)
                                -> ApiTokenRefreshNeededFailure(apiError)

                        apiError.code == 423 ->
                            UserBlockedFailure(apiError)

                        apiError.errorCode == 1 ->
                            ApiEmailNotConfirmedFailure(apiError)

                        else ->
                            ApiCustomFailure(apiError)
                    }.also { p_2.j0("createErrorFromApiError createdError:$it") }
                }
            }
        }
    }

    /**
     * map turns any Loading into a fresh Loading without this progress state.
     */
    class Loading<T>(
        val progress: State<Float>? = null,
    ) : NetworkResult<T>()
}

/*
 * Holds a verification code from a response. getCode, equals, hashCode and toString all read the
 * lateinit code and throw if it was never set, and equality depends on code alone.
 */
package app.social

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreateVerificationCodeResponse : Serializable {
    @SerializedName("code") private lateinit var code: String

    fun getCode() = code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateVerificationCodeResponse
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "CreateVerificationCodeResponse(code=$code)"
    }
}

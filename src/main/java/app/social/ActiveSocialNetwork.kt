/*
 * Describes one social network entry read from a payload: its name, provider, bot link and a
 * numeric verification mode that getVerificationType decodes into VerificationType.
 */
package app.social

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActiveSocialNetwork : Serializable {
    /**
     * These String fields are lateinit, so reading any of them throws if deserialization left it
     * unset. That includes reads through equals, hashCode or toString.
     */
    @SerializedName("name") private lateinit var name: String
    @SerializedName("provider") private lateinit var provider: String
    @SerializedName("verificationType") private var verificationType: Int = 0
    @SerializedName("botUrl") private lateinit var botUrl: String

    fun getBotUrl() = botUrl

    fun getName() = name

    fun getProvider() = provider

    /**
     * 1 maps to AUTO and 2 to CODE. Any other value, including the default 0, gives null.
     */
    fun getVerificationType(): VerificationType? =
        when (verificationType) {
            1 -> VerificationType.AUTO
            2 -> VerificationType.CODE
            else -> null
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ActiveSocialNetwork

        if (name != other.name) return false
        if (provider != other.provider) return false
        if (verificationType != other.verificationType) return false
        if (botUrl != other.botUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + verificationType
        result = 31 * result + botUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActiveSocialNetwork(name=$name, provider=$provider, verificationType=$verificationType, botUrl=$botUrl)"
    }
}

/*
 * Carries a server error payload's messages per input field, each a list under the JSON key named
 * in its SerializedName annotation. Nothing in the class assigns the fields after construction, so
 * their values come only from deserialization. firstErrorMessage reduces the payload to one
 * display string, isPasswordOnly tests which keys are present, and the getters expose single
 * lists. equals, hashCode and toString all cover the same twelve fields.
 */
package app.errors

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field holds the server's messages for one input, keyed by the name in its SerializedName annotation,
 * and is null when the payload omits it.
 */
class ApiErrorData : Serializable {

    @SerializedName("oldPassword") private var oldPassword: List<String>? = null
    @SerializedName("newPassword") private var newPassword: List<String>? = null
    @SerializedName("name") private var name: List<String>? = null
    @SerializedName("lastname") private var lastname: List<String>? = null
    @SerializedName("nickname") private var nickname: List<String>? = null
    @SerializedName("email") private var email: List<String>? = null
    @SerializedName("password") private var password: List<String>? = null
    @SerializedName("firstName") private var firstName: List<String>? = null
    @SerializedName("about") private var about: List<String>? = null
    @SerializedName("title") private var title: List<String>? = null
    @SerializedName("description") private var description: List<String>? = null
    @SerializedName("message") private var message: List<String>? = null


    // First message of the first field, in declaration order, that has one
    fun firstErrorMessage(): String? {
        // Checks message first, then the rest in the order listed here. A field that is null or an
        // empty list is skipped, because getOrNull(0) yields null for both. Example: message empty
        // and email = ["taken"] gives "taken". title and description can only reach callers
        // through this method, since they have no getters.
        return when {
            message?.getOrNull(0) != null -> message?.getOrNull(0).toString()
            oldPassword?.getOrNull(0) != null -> oldPassword?.getOrNull(0).toString()
            newPassword?.getOrNull(0) != null -> newPassword?.getOrNull(0).toString()
            name?.getOrNull(0) != null -> name?.getOrNull(0).toString()
            lastname?.getOrNull(0) != null -> lastname?.getOrNull(0).toString()
            nickname?.getOrNull(0) != null -> nickname?.getOrNull(0).toString()
            email?.getOrNull(0) != null -> email?.getOrNull(0).toString()
            password?.getOrNull(0) != null -> password?.getOrNull(0).toString()
            firstName?.getOrNull(0) != null -> firstName?.getOrNull(0).toString()
            about?.getOrNull(0) != null -> about?.getOrNull(0).toString()
            title?.getOrNull(0) != null -> title?.getOrNull(0).toString()
            description?.getOrNull(0) != null -> description?.getOrNull(0).toString()
            else -> null
        }
    }

    /**
     * True only when the name and email keys are absent and password is present. An empty password
     * list still counts as present, since only null is tested.
     */
    fun isPasswordOnly() = (name == null && email == null && password != null)

    fun getAbout() = about

    fun getName() = name

    fun getLastname() = lastname

    fun getNickname() = nickname

    /**
     * Null when message is absent or empty.
     */
    fun getFirstMessage() = message?.getOrNull(0)

    fun getOldPassword() = oldPassword

    fun getNewPassword() = newPassword

    fun getEmail() = email

    fun getPassword() = password

    fun getFirstName() = firstName

    /**
     * Lists compare element by element, so two payloads with the same messages in the same order
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiErrorData) return false

        if (message != other.message) return false
        if (oldPassword != other.oldPassword) return false
        if (newPassword != other.newPassword) return false
        if (name != other.name) return false
        if (lastname != other.lastname) return false
        if (nickname != other.nickname) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (firstName != other.firstName) return false
        if (about != other.about) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds the same fields as equals with the 31 multiplier, counting null as 0, so equal objects
     * hash alike. All fields null gives 0, and large values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0

        result = 31 * result + (oldPassword?.hashCode() ?: 0)
        result = 31 * result + (newPassword?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (about?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every field, nulls included, using each list's own string form.
     */
    override fun toString(): String =
        "ApiErrorData(message=$message, oldPassword=$oldPassword, newPassword=$newPassword, name=$name, lastName=$lastname, nickname=$nickname, email=$email, password=$password, firstName=$firstName, about=$about, title=$title, description=$description)"
}

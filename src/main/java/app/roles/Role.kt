package app.roles

import com.google.gson.annotations.SerializedName

/** A role of the signed-in account, as users/roles lists it. */
data class Role(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
) {
    /** The user type whose key is this role's name (expert, fan); null for another role. */
    val type: onboarding.UserType? get() = onboarding.UserType.values().find { it.key == name }
}

package app.roles

import json.JsonName

/** A role of the signed-in account, as users/roles lists it. */
data class Role(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
) {
    /** The user type whose key is this role's name (expert, fan); null for another role. */
    val type: onboarding.UserType? get() = onboarding.UserType.values().find { it.key == name }
}

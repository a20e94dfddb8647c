package app.roles

import app.membership.api.MembershipService
import app.result.map

/** A role as the role picker reads it (its user type). */
typealias RoleItem = Role

/** The roles the server offers (users/roles) and setting the account's one. */
class RolesUseCase(val repository: MembershipService) {
    suspend fun fetchConfig() = repository.getRoles().map { it.data.orEmpty() }
}

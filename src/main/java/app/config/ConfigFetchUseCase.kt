/*
 * Fetches the config from the membership service and maps the returned result through
 * UnwrapListMapper.
 */
package app.config

import app.membership.api.MembershipService
import app.repository.UnwrapListMapper
import app.result.map
import java.io.Serializable

class ConfigFetchUseCase(val repository: MembershipService) {

    suspend fun fetchConfig(): Serializable {
        return repository.getConfig().map(UnwrapListMapper)
    }
}

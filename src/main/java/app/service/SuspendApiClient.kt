package app.service

import app.membership.api.MembershipService
import app.repository.PaginationV3ItemsExtractor
import app.repository.PaginationV3ItemsGetter
import app.repository.PaginationV3ItemsMapper
import app.repository.PaginationV3ItemsProvider
import app.repository.PaginationV3ItemsReader
import app.result.map

/**
 * The object which houses all suspending functions
 * Each call maps the service result with its own mapper
 * @property api
 */
class SuspendApiClient constructor(val api: MembershipService) {
    /**
     * Each loader's result is passed to map with the PaginationV3Items object of the same suffix.
     * Keep that one-to-one pairing when adding or renaming a loader.
     */
    suspend fun fetchMapperItems() = api.loadMapperItems().map(PaginationV3ItemsMapper)
    suspend fun fetchReaderItems() = api.loadReaderItems().map(PaginationV3ItemsReader)
    suspend fun fetchExtractorItems() = api.loadExtractorItems().map(PaginationV3ItemsExtractor)
    suspend fun fetchGetterItems() = api.loadGetterItems().map(PaginationV3ItemsGetter)
    suspend fun fetchProviderItems() = api.loadProviderItems().map(PaginationV3ItemsProvider)

    suspend fun getEvents() = api.fetchEvents()
}

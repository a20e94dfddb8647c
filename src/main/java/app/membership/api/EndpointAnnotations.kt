package app.membership.api

/** Marks endpoints that HttpClientProvider moves from the v2 path to the v3 one. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class V3MigrationEndpoint

/** Marks endpoints that HttpClientProvider sends to the marketplace host. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class StageUrlEndpoint

/** Marks endpoints that HttpClientProvider serves without the /api/vN prefix. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiVersionStripEndpoint

typealias Membership = V3MigrationEndpoint
typealias MembershipAuth = ApiVersionStripEndpoint

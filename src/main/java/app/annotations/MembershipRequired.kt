package app.annotations

/** The request-message endpoints' marker: they go to the marketplace host. */
typealias MembershipRequired = app.membership.api.StageUrlEndpoint

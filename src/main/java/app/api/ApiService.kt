package app.api

/** The one API service, under the name the repositories import. */
typealias ApiService = app.membership.api.MembershipService

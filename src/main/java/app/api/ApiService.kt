package app.api

import app.membership.api.MembershipService

/** The one API client, under the name the repository holders use. */
typealias ApiService = MembershipService

package membership

/** A membership in a user's list (users/{id}/memberships). */
typealias MembershipListUserInfo = app.banners.BannersResponse

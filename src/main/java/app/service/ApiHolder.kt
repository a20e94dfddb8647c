package app.service

import app.membership.api.MembershipService

/**
 * Holds a reference to the membership service
 * @property api
 */
class ApiHolder constructor(val api: MembershipService)

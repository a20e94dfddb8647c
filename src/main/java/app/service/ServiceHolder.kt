package app.service

import app.membership.api.MembershipService

/**
 * Holds a reference to the membership service
 * @property api The service api
 */
class ServiceHolder constructor(val api: MembershipService)

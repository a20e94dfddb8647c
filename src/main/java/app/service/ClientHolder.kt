package app.service

import app.membership.api.MembershipService

/**
 * Wrapper class which holds a copy of the service interface
 * @property api
 */
class ClientHolder constructor(val api: MembershipService)

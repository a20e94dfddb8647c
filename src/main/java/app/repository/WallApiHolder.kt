/*
 * Only holds a MembershipService in the read-only property api.
 */
package app.repository

import app.membership.api.MembershipService

class WallApiHolder(val api: MembershipService)

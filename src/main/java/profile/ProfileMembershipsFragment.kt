package profile

/** The own profile's memberships (the creator's list: membership2.MembershipFragment), as membership/MembershipNavigation.kt names it. */
typealias ProfileMembershipsFragment = membership2.MembershipFragment

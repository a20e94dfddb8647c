package app.follow

// The follow list's row parts under the names its rows (balanceListItem) use.

/** A followers row's own follow state, seeded from the user. */
typealias ListStateLambda = FollowStateProvider
/** A followers row's tap: opens the user. */
typealias ListItemClickLambda = UserClickAction
/** A followers row's follow button: follows or unfollows, its state following the answer. */
typealias ListItemActionLambda = FollowClickAction
/** A following row's tap: opens the user. */
typealias UserItemClickLambda = UserSelectAction
/** A following row's follow button, on the shared follow states. */
typealias UserItemActionLambda = FollowToggleAction

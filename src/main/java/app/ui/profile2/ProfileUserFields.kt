package app.ui.profile2

import app.user.UserResponse

// The user's fields in the forms the profile header reads them.

/** The social networks without a profile link ([UserResponse.getCommunicationData]): the settings icon's dot. */
internal val UserResponse.communicationData get() = getCommunicationData()

/** [UserResponse.isTrashed] as a property. */
internal val UserResponse.isTrashed get() = isTrashed()

/** Whether the viewer has blocked the user ([UserResponse.isBlackListed]): ProfileHeader then hides follow and "more". */
internal fun UserResponse.isBlocked() = isBlackListed == true

/** The label under another user's name: online, last seen, or account deleted ([UserResponse.statusBadge]). */
internal val UserResponse.connectionLabel get() = statusBadge

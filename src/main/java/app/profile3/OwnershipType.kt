package app.profile3

import tips.CreatorProfileTip
import tips.MyProfileTip
import tips.Tip

/**
 * Pairs ownership with the tip shown for that kind of profile.
 */
enum class OwnershipType(
    val isOwner: Boolean,
    val tip: Tip
) {
    YOUR(true, MyProfileTip),
    NOT_YOUR(false, CreatorProfileTip);

    companion object
}

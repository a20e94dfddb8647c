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

    /** [tip] as the profile screen's tip state holds it (none possible). */
    val tab: Tip? get() = tip

    /** [isOwner] under the name the share tap reads it by. */
    val isOwn: Boolean get() = isOwner

    companion object
}

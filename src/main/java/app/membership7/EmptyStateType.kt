/*
 * Maps each empty membership list to the resources its empty view shows: an icon, a title, a
 * subtitle and an optional action label. A null actionText means that screen offers no action
 * button.
 */
package app.membership7

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasavik.androidapp.R

enum class EmptyStateType(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val actionText: Int?
) {
    /**
     * Tiers and SupportedByMe share the gem icon and differ only in their text and action label.
     */
    Tiers(
        icon = R.drawable.ic_gem,
        title = R.string.you_have_no_memberships,
        subtitle = R.string.you_have_no_membership_tiers_subtitle,
        actionText = R.string.add_new_membership,
    ),
    /**
     * Members has no action label, so its empty view never shows a button.
     */
    Members(
        icon = R.drawable.ic_empty_user,
        title = R.string.no_active_members,
        subtitle = R.string.no_active_members_subtitle,
        actionText = null
    ),
    SupportedByMe(
        icon = R.drawable.ic_gem,
        title = R.string.you_have_no_supported_creators,
        subtitle = R.string.you_have_no_supported_creators_subtitle,
        actionText = R.string.find_creators,
    ),
}

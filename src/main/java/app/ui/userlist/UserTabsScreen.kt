/*
 * Renders one settings item per profile section in a column spaced 12 dp apart. For each section
 * it derives, from the user, whether the section counts as filled and a text summary. The object
 * UserTabsScreen forwards to the top-level function with the same arguments.
 */
package app.ui.userlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.user.UserResponse
import profilesettings2.ProfileSection
import profilesettings2.ProfileSettingsItems

/**
 * Lists one settings item per profile section, each marked as filled or not
 * with a summary of the user's data.
 */
@Composable
fun UserTabs(
    user: UserResponse,
    onItemClick: (ProfileSection) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
            // Iterates in enum declaration order, so items appear in that order; both when
            // expressions below must cover every section.
            ProfileSection.values().forEach { section ->
                val hasData = when (section) {
                    // Career needs both a non-blank phone or email and an avatar; a user with an
                    // email but no avatar shows as unfilled while its summary still shows the
                    // email.
                    ProfileSection.CAREER   -> !user.phoneOrEmpty.isNullOrBlank() && user.hasAvatar()
                    ProfileSection.SOCIAL   -> user.hasSocialNetworks()
                    ProfileSection.INTERESTS   -> user.userInfo.interest != null
                    ProfileSection.CATEGORIES -> user.hasCategories()
                }
                val summary = when (section) {
                    ProfileSection.CAREER      -> user.phoneOrEmpty
                    ProfileSection.SOCIAL      -> {
                        // Joins the social network types with commas; an empty list gives an empty
                        // summary.
                        user.socialNetworkList
                            .map { it.type }
                            .joinToString(", ")
                    }
                    ProfileSection.INTERESTS       -> user.userInfo.interest?.name.orEmpty()
                    ProfileSection.CATEGORIES -> {
                        user.categoryList
                            .map { it.categoryName }
                            .joinToString(", ")
                    }
                }
                ProfileSettingsItems.profileSettingsItem(
                    isFilled     = hasData,
                    summaryText  = summary,
                    section      = section,
                    onClick      = { onItemClick(section) }
                )
            }
    }
}

/** [UserTabs] as the fill-profile prompt (app.ui.response.ResponsePrompt) calls it. */
object UserTabsScreen {
    @Composable
    fun UserTabs(user: UserResponse, onItemClick: (ProfileSection) -> Unit, modifier: Modifier) = app.ui.userlist.UserTabs(user, onItemClick, modifier)
}

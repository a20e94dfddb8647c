package profilesettings2

import com.quasavik.androidapp.R

/**
 * A part of a user's profile that counts as one completed step when it is filled in (UserResponse.countCompletedSteps), and
 * one row of the fill-profile prompt (app.ui.userlist.UserTabs) under [titleRes]: the bio and photo, the social accounts,
 * the country, the categories.
 */
enum class ProfileSection(val titleRes: Int) {
    CAREER(R.string.basic_info),
    SOCIAL(R.string.social_media_accounts),
    INTERESTS(R.string.country),
    CATEGORIES(R.string.categories),
}

package profilesetup

import app.navigation.ScreenFactory
import app.screens.EditProfileScreen

/** The profile-setup screens the first-session tasks open (onboarding.launchTask): filling in the profile. */
object FillProfileTab {
    val screen: ScreenFactory = EditProfileScreen
}

/** ... and setting the contact cost (settings.ContactCostTab). */
object ContactCostTab {
    val screen: ScreenFactory = settings.ContactCostTab
}

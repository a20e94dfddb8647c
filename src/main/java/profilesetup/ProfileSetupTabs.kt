package profilesetup

import app.navigation.ScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** The profile-setup screens the first-session tasks open (onboarding.launchTask): filling in the profile (FillProfileFragment). */
object FillProfileTab {
    val screen: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = FillProfileFragment()
    }
}

/** ... and setting the contact cost (settings.ContactCostTab). */
object ContactCostTab {
    val screen: ScreenFactory = settings.ContactCostTab
}

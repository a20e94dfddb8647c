package app.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.discover3.WebLinkFragment
import app.navigation.ScreenFactory
import app.screens.WebLinkScreen
import app.screens.TutorialScreenCreator
import tutorial.TutorialFragment

/** Settings-menu rows' screens (ProfileSettingsFragment) made by the container's FragmentFactory by class name. */
sealed class SettingsMenuScreen(private val className: String) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(SettingsMenuScreen::class.java.classLoader!!, className)
}

/** The balance screen (app.balance.BalanceFragment, no amount entered), which shows the KYC status and opens its sheets. */
object KycVerificationScreen : SettingsMenuScreen("app.balance.BalanceFragment") {
    override fun create(argument: FragmentFactory): Fragment =
        super.create(argument).apply { arguments = bundleOf("PreEnterMoneyTag" to null) }
}

/** The legal information: the first commit has no fragment for it, so the in-app web page shows it (the address is a guess beside the policy's and terms'). */
object LegalInfoScreen : ScreenFactory by WebLinkScreen(WebLinkFragment.WebLinkType.Custom, "https://company.example/app-legal", "Legal info")

/** Adding a community: the first commit has no fragment for it, so the in-app web page shows it (the address is a guess beside the legal info's). */
object AddCommunityScreen : ScreenFactory by WebLinkScreen(WebLinkFragment.WebLinkType.Custom, "https://company.example/app-community", "Add community")

/** The intro tutorial, which goes back to the settings when it ends. */
val TutorialsScreen = TutorialScreenCreator(TutorialFragment.NextScreen.Back)

package settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The settings screens an openTab deep link pushes (DeepLinkRouter), each made by the container's FragmentFactory by class name. */
sealed class SettingsTabScreen(private val className: String) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(SettingsTabScreen::class.java.classLoader!!, className)
}

/** The settings menu. */
object SettingsTab : SettingsTabScreen("profilesettings.ProfileSettingsFragment")

/** The wallet: balance, levels, bonus balance. */
object BalancesTab : SettingsTabScreen("app.wallet.WalletFragment")

/** The notification history. */
object NotificationsTab : SettingsTabScreen("notifications.NotificationsFragment")

/** The security screen. */
object SecurityTab : SettingsTabScreen("app.security.SecurityFragment")

/** The blocked accounts. */
object BlockedTab : SettingsTabScreen("app.profile5.ProfileFragment")

/** The contact cost per message or chat type. */
object ContactCostTab : SettingsTabScreen("app.garmebex.ProfileFragment")

/** The linked social accounts, under the name the "socialMedia" link calls it by. */
object AnalyticsEvents : SettingsTabScreen("app.profile.social.SocialNetworksFragment")

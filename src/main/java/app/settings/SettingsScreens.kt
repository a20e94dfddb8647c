/** Screens the settings menu (profilesettings.ProfileSettingsFragment) opens, made by the container's FragmentFactory by class name. */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The wallet (app.wallet.WalletFragment): balance, saved cards and top-up methods. */
object PaymentMethodScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(PaymentMethodScreen::class.java.classLoader!!, "app.wallet.WalletFragment")
}

/** A creator's contact cost per message or chat type (app.garmebex.ProfileFragment, the deep link's "garmeBex"). */
object ContactScoreScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ContactScoreScreen::class.java.classLoader!!, "app.garmebex.ProfileFragment")
}

/** The security screen (app.security.SecurityFragment). */
object PrivacySettingsScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(PrivacySettingsScreen::class.java.classLoader!!, "app.security.SecurityFragment")
}

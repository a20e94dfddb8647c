package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.model.UserProfile
import app.navigation.ScreenFactory

/** A user's offers ("view all offers" on their profile): app.offers.ui.SelectOfferFragment for the user ("UserTag"). */
class UserResponseScreen(val user: UserProfile) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(UserResponseScreen::class.java.classLoader!!, "app.offers.ui.SelectOfferFragment").apply {
            arguments = bundleOf("UserTag" to user)
        }
}

package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.profile3.OwnershipType

/** A user's profile screen (app.profile3.ProfileFragment, made by the container's FragmentFactory) for a user id. */
class YourAccountScreen(
    val receivedMessagesCount: Int,
    val isYourAccount: OwnershipType,
    val isFromOtherUser: Boolean,
) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(YourAccountScreen::class.java.classLoader!!, "app.profile3.ProfileFragment").apply {
            // The keys ProfileFragment reads.
            arguments = bundleOf(
                "UserIdTag" to receivedMessagesCount,
                "IsYourAccountTag" to isYourAccount,
                "isShowBottomNavigationBarTag" to isFromOtherUser
            )
        }
}

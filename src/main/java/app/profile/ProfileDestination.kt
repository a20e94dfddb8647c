package app.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** The signed-in user's own profile (YourAccountScreen for ProfileViewModel's user id), opened from the settings menu's header. */
object ProfileDestination : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        YourAccountScreen(ProfileViewModel.userId!!, OwnershipType.YOUR, true).create(argument)
}

package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The membership screen (membership2.MembershipFragment, made by the container's FragmentFactory) of the user with id [count]. */
class MyIdScreen(val count: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(MyIdScreen::class.java.classLoader!!, "membership2.MembershipFragment").apply {
            // The key MembershipFragment reads.
            arguments = bundleOf("MyIdTag" to count)
        }
}

package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The request screen (MediaResponseFragment, by class name) for a request id. */
class ResponseScreen(val requestId: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ResponseScreen::class.java.classLoader!!, "app.responses.MediaResponseFragment").apply {
            arguments = bundleOf("requestDataTag" to requestId)
        }
}

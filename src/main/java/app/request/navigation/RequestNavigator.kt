/** Opens the request a response card answers: the request screen (app.responses.MediaResponseFragment, by class name until it builds). */
package app.request.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.model.UserProfile
import app.feed2.navigateTo
import app.model.media.MediaResponse
import app.navigation.Screen
import app.navigation.ScreenFactory
import basefragment.BaseFragment

object RequestNavigator {
    fun open(fragment: BaseFragment<*>, request: MediaResponse, seller: UserProfile) {
        fragment.navigateTo(Screen.create(RequestScreen(request.getResponseId())))
    }

    /** The request screen for a request id, under the "requestDataTag" it reads. */
    private class RequestScreen(val requestId: Int) : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment =
            argument.instantiate(RequestScreen::class.java.classLoader!!, "app.responses.MediaResponseFragment").apply {
                arguments = bundleOf("requestDataTag" to requestId)
            }
    }
}

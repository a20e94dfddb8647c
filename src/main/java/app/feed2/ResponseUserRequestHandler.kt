/*
 * On a successful user load, replaces the current screen with a UserRequestScreen. That screen is
 * built from the loaded user plus the request type, source and options captured at construction.
 */
package app.feed2

import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.navigation.Screen.ScreenUtils
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import app.screens.UserRequestScreen
import app.user.UserResponse
import basefragment.BaseFragment

internal class ResponseUserRequestHandler(
    private val host: BaseFragment<*>,
    private val requestType: CommunicationType,
    private val requestSource: PayTagResponse,
    private val requestOptions: CommunicationResponseV3
) : (NetworkResult.Success<UserResponse>) -> Unit {

    /**
     * Each call navigates, so every success it observes replaces the screen again.
     */
    override fun invoke(it: NetworkResult.Success<UserResponse>) {
        host.navigateTo(
            ScreenUtils.replaceScreen(
                UserRequestScreen(
                    it.error,
                    requestType,
                    requestSource,
                    requestOptions
                )
            )
        )
    }
}

package app.profile.screen

import app.chat.GetChatByIdResponse
import app.result.NetworkResult

/** Stores the chat from the loaded response on the host. */
class SelectedContactSetter(
    private val host: ChatFragment,
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(response: NetworkResult.Success<*>) {
        // The cast throws ClassCastException unless the payload is a GetChatByIdResponse.
        host.chat = (response.error as GetChatByIdResponse).chat
    }
}

package app.raltenix

import requestcard.RequestCardStatsState
import app.feed2.EmptyCallbackAction
import app.feed2.ResultIgnoringAction
import app.navigation.makeResponsePublic

/**
 * Calls makeResponsePublic for the fragment's request card. It ignores the success result and
 * navigation callbacks, and passes the card's stats state as the handler.
 */
class LoadFeedAction(
    private val fragment: RalteNixFragment,
    private val handler: RequestCardStatsState
) : () -> Unit {
    override fun invoke() = makeResponsePublic(
        fragment,
        user = fragment.requestArgs,
        onSuccess = ResultIgnoringAction,
        onNavigate = EmptyCallbackAction,
        handler
    )
}

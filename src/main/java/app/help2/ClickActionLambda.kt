/*
 * Binds one support channel to the action callback so the pair can serve as a no-argument click
 * handler.
 */
package app.help2

import app.support.SupportChannel

class ClickActionLambda(
    private val onAction: (SupportChannel) -> Unit,
    private val createNetworkMonitor: SupportChannel
) : Function0<Unit> {
    override operator fun invoke() = onAction.invoke(createNetworkMonitor)
}

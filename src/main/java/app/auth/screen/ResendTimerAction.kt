/*
 * Switches the resend control to the countdown and starts a ResendCodeTimer with the same two
 * states. SendCodeAction passes this action to its result handlers.
 */
package app.auth.screen

import androidx.compose.runtime.MutableState

class ResendTimerAction(
    private val owner: AuthFragment,
    private val resendState: MutableState<ResendState>,
    private val countdownSeconds: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        resendState.value = ResendState.COUNTER
        ResendCodeTimer(countdownSeconds, resendState).start()
    }
}

package app.auth.screen

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

// Counts down one minute in one-second steps, then brings the resend button back.
internal class ResendCodeTimer(
    private val secondsLeft: MutableState<String>,
    private val buttonState: MutableState<AuthScreen.ResendState>
) : CountDownTimer(60000, 1000) {

    /**
     * Runs once after the full 60 seconds.
     */
    override fun onFinish() {
        buttonState.value = AuthScreen.ResendState.BUTTON
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59999 ms left shows "59", never "60".
        secondsLeft.value = (millisUntilFinished / 1000).toString()
    }
}

package app.auth.screen

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.verification.PinEntryHandler
import com.alimuzaffar.lib.pin.PinEntryEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J6's code-entry rules: the resend countdown, and which entries the pin listener acts on. */
@RunWith(RobolectricTestRunner::class)
class CodeEntryRulesTest {
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun resendCountsDownAMinuteThenOffersTheButtonAgain() {
        val seconds = mutableStateOf("60")
        val resend = mutableStateOf(AuthScreen.ResendState.COUNTER)
        ResendCodeTimer(seconds, resend).start()

        mainLooper.idleFor(Duration.ofSeconds(59))
        assertEquals("1", seconds.value)
        assertEquals(AuthScreen.ResendState.COUNTER, resend.value)

        mainLooper.idleFor(Duration.ofSeconds(1))
        assertEquals(AuthScreen.ResendState.BUTTON, resend.value)
    }

    @Test
    fun onlySixDigitsStartACheckAndAShorterEntryClearsTheError() {
        val fragment = AuthFragment()
        val field = PinEntryEditText(ApplicationProvider.getApplicationContext())
        val listener = PinEntryHandler(fragment, AuthScreen.ScreenType.BindPhone, field)
        fragment.errorFlag.value = true

        // Six characters that are not a number start nothing and leave the error shown.
        listener.onPinEntered("12345a")
        mainLooper.idle()
        assertEquals(true, fragment.errorFlag.value)

        // Any other length takes the error away while the code is retyped.
        listener.onPinEntered("123")
        mainLooper.idle()
        assertEquals(false, fragment.errorFlag.value)
    }
}

/*
 * Checks InputValidationManager and Validators. validate writes its verdict into a caller-owned
 * error state, and reset clears that state before it is used again. resultFor turns a list of
 * server messages into a field error, and the validators return plain true or false.
 */
package app.validation

import androidx.compose.runtime.mutableStateOf
import app.ui.validation.InputError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider

/** The rules the sign-up, log-in and profile forms check their fields with. */
@RunWith(RobolectricTestRunner::class)
class InputValidationTest {
    @Test
    fun emptyPasswordIsMarkedAndATypedOneIsNot() {
        val error = mutableStateOf<InputError?>(null)
        InputValidationManager.validate(mutableStateOf(""), error)
        // An empty value gives the shared NoInputError instance, so identity is checked, not just
        // equality.
        assertSame(InputError.NoInputError, error.value)

        // The same error state is reused, so it is reset before the second validate.
        InputValidationManager.reset(error)
        InputValidationManager.validate(mutableStateOf("secret12"), error)
        assertNull(error.value)
    }

    @Test
    fun serverMessageBecomesTheFieldError() {
        // Only the first server message becomes the error text; the rest of the list is dropped.
        val error = InputValidationManager.resultFor(listOf("Email is taken", "ignored"))
        assertEquals("Email is taken", (error as InputError.TextInputError).message.resolve(ApplicationProvider.getApplicationContext()))
        // An empty message list still gives NoInputError, not null.
        assertSame(InputError.NoInputError, InputValidationManager.resultFor(emptyList<String>()))
    }

    @Test
    fun emailAndNameRules() {
        assertTrue(Validators.emailValidator("fan@example.com"))
        assertFalse(Validators.emailValidator("fan@"))
        // Three characters pass, two fail and thirty fail, so the accepted range starts at three
        // and ends somewhere below thirty.
        assertTrue(Validators.lengthValidator("abc"))
        assertFalse(Validators.lengthValidator("ab"))
        assertFalse(Validators.lengthValidator("a".repeat(30)))
    }
}

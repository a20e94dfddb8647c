/*
 * Lays the sign-up form out as a scrolling column, 16dp at the sides and 24dp at the top and
 * bottom: a help prompt, then three InputText fields, each bound to one of the fragment's value
 * states and its matching error state.
 */
package app.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile8.HelpPromptWithModifier
import app.ui.inputtext.InputText
import app.ui.scroll.ScrollableColumn
import app.validation.InputFieldType
import app.validation.InputValidationManager
import com.github.terrakok.cicerone.Screen

/**
 * The sign-up form: first name, last name and email, kept in the fragment's email, password and
 * confirmPassword states (the names its handlers read them by). Typing clears the field's error.
 */
@Composable
fun SignUpScrollableContent(fragment: SignUpFragment, onNavigateTo: (Screen) -> Unit) {
    ScrollableColumn(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
        fragment.HelpPromptWithModifier(modifier = Modifier.padding(bottom = 16.dp))
        // Each onValueChange stores the new text first and then resets only that field's own
        // error, so typing into the name field clears emailError and leaves the other two errors
        // as they were.
        InputText(
            type = InputFieldType.NAME,
            value = fragment.email,
            onValueChange = { fragment.email.value = it; InputValidationManager.reset(fragment.emailError) },
            error = fragment.emailError,
        )
        // Spaced 16dp below the field above it, as the email field after it is.
        InputText(
            type = InputFieldType.LAST_NAME,
            value = fragment.password,
            onValueChange = { fragment.password.value = it; InputValidationManager.reset(fragment.passwordError) },
            error = fragment.passwordError,
            modifier = Modifier.padding(top = 16.dp),
        )
        InputText(
            type = InputFieldType.EMAIL,
            value = fragment.confirmPassword,
            onValueChange = { fragment.confirmPassword.value = it; InputValidationManager.reset(fragment.confirmPasswordError) },
            error = fragment.confirmPasswordError,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

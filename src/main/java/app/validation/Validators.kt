/*
 * String checks: one matches Android's email pattern, the other accepts non-blank text of 3 to 29
 * characters.
 */
package app.validation

import android.util.Patterns

object Validators {
    val emailValidator: (s: String) -> Boolean = {
        Patterns.EMAIL_ADDRESS.matcher(it).matches()
    }

    val lengthValidator: (s: String) -> Boolean = {
        !it.isBlank() && it.length > 2 && it.length < 30
    }
}

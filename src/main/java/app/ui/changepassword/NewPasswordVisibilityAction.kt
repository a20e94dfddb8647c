/*
 * Toggles the visibility flag it is given; in PasswordFieldsContent that flag is shared, so the
 * new and repeat fields flip together.
 */
package app.ui.changepassword

import androidx.compose.runtime.MutableState
import app.ui.loading.toggle

class NewPasswordVisibilityAction(
    private val newPasswordVisibility: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() = newPasswordVisibility.toggle()
}

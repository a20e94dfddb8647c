package app.ui.changepassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.content.Button
import app.content.ButtonContainer
import app.resources.StringResource
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

/**
 * The bottom bar ChangePasswordFragment sets: the change button, active once all three fields are filled and the
 * repeat matches the new password (what ChangePasswordSubmitHandler's inactive branch reports field by field).
 */
@Composable
fun ChangePasswordContent(fragment: ChangePasswordFragment) =
    ButtonContainer {
        val state = remember {
            derivedStateOf {
                ActiveState.fromBoolean(
                    fragment.currentPassword.value.isNotBlank() && fragment.newPassword.value.isNotBlank() &&
                        fragment.newPassword.value == fragment.repeatPassword.value
                )
            }
        }
        Button(
            text = StringResource.stringResourceBy(R.string.change_title),
            onClick = ChangePasswordSubmitHandler(fragment),
            state = state,
        )
    }

/*
 * Computes the save button state from the fragment's form fields, returning LOADING while a save
 * runs and otherwise an active flag from rules that depend on the mode.
 */
package profileedit

import androidx.compose.runtime.MutableState
import app.ui.state.ActiveState

class SaveEnabledCalculator(
    private val loading: MutableState<Boolean>,
    private val screen: EditProfileFragment
) : () -> ActiveState {

    override fun invoke(): ActiveState {
        // Loading takes precedence over every field check.
        if (loading.value) return ActiveState.LOADING

        return ActiveState.ActiveStateFactory.fromBoolean(
            when (screen.screenType) {
                EditProfileFragment.EditMode.EditProfile -> {
                    // For example, a non-blank first name and nickname, a 19-character last name
                    // and a 1129-character about pass; a 20-character last name fails.
                    screen.firstNameField.value.isNotBlank() &&
                            screen.nicknameField.value.isNotBlank() &&
                            screen.lastNameField.value.length < 20 &&
                            screen.aboutField.value.length < 1130
                }

                EditProfileFragment.EditMode.FillBasicInfo -> {
                    // Here about must be non-blank, and the first and last names are not checked
                    // at all.
                    screen.aboutField.value.length < 1130 &&
                            screen.aboutField.value.isNotBlank() &&
                            screen.nicknameField.value.isNotBlank()
                }
            }
        )
    }

}

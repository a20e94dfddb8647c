/*
 * Renders the login form's body inside a column: a help prompt, email and password fields, and a
 * centred forgot-password link. The field values and their error states are held on the fragment.
 * Each field writes edits straight into that state and resets its own error. An error shown after
 * a failed login therefore stays only until the user edits that field. The link reports analytics
 * first and then navigates to the forgot-password destination.
 */
package app.ui.auth

import analytics.AnalyticsEvent.ClickEvent.AuthClicks
import analytics.AnalyticsEvent.ClickEvent.CategoryClickEvent
import analytics.AnalyticsEvent.ClickEvent.ForgotPasswordClicks.ForgotPasswordClick
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthNavigation
import app.feed2.navigateTo
import app.feed2.runActionsInActivity
import app.navigation.Screen
import app.profile8.AnimatedHelpPrompt
import app.ui.input.PasswordFieldState
import app.ui.inputtext.InputText
import app.ui.loading.clickableWithoutRipple
import app.ui.loading.toggle
import app.ui.validation.reset
import app.validation.InputFieldType
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun ColumnScope.AuthFormContent(fragment: LogInFragment) {
    // Visibility starts hidden and is remembered across recompositions. It is kept here rather
    // than on the fragment, so it starts hidden again whenever the form re-enters composition.
    val isPasswordVisible = remember { mutableStateOf(false) }
    fragment.AnimatedHelpPrompt()

    InputText(
        type = InputFieldType.EMAIL,
        value = fragment.email,
        error = fragment.emailError,
        onValueChange = { newText ->
            fragment.email.value = newText
            fragment.emailError.reset()
        },
        modifier = Modifier.padding(top = 16.dp)
    )

    InputText(
        type = InputFieldType.PASSWORD,
        value = fragment.password,
        error = fragment.passwordError,
        passwordState = PasswordFieldState.Visible(
            isVisible = isPasswordVisible
        ) {
            // The callback flips the same state that is passed as isVisible, so each tap switches
            // between hidden and shown.
            isPasswordVisible.toggle()
        },
        onValueChange = { newText ->
            fragment.password.value = newText
            fragment.passwordError.reset()
        },
        modifier = Modifier.padding(top = 16.dp)
    )

    Text(
        text = stringResource(R.string.log_in_forgot_password_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickableWithoutRipple {
                // A generic category click and an auth result click with result true are reported
                // together in one call.
                runActionsInActivity(
                    fragment,
                    CategoryClickEvent("click_forgot_pass", "log_in"),
                    AuthClicks.ResultClick(
                        extraParameters = mapOf("result" to true),
                        action = "click_forgot_pass",
                        source = "log_in"
                    ),
                )
                runActionsInActivity(fragment, ForgotPasswordClick())
                // No navigation type is passed here, so navigateTo's default applies, whereas the
                // toolbar's sign-up button passes Replace explicitly.
                fragment.navigateTo(Screen.ScreenUtils.replaceScreen(AuthNavigation.forgotPassword))
            },

        color = ColorPalette.colorIvory,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

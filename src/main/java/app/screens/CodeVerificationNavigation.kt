/*
 * Opens ChangePasswordFragment2 with an email and a numeric code as its arguments.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.ui.changepassword.ChangePasswordFragment2

class CodeVerificationNavigation(val email: String, val code: Int) : ScreenFactory {

    override fun create(it: FragmentFactory): Fragment {
        return ChangePasswordFragment2().apply {
            // The code is stored as an Int, so the reading side must fetch it with an Int getter.
            arguments = bundleOf(
                "EMAIL_TAG" to this@CodeVerificationNavigation.email,
                "CODE_TAG" to this@CodeVerificationNavigation.code
            )
        }
    }
}

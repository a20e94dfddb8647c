/*
 * Opens the sign-up password step, carrying the name, last name and email entered earlier.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.signup.SignUpSetPasswordFragment

class ProfileInfoNavigation(val name: String, val lastName: String, val email: String) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        return SignUpSetPasswordFragment().apply {
            // All three values are non-null strings, so each key is always filled.
            arguments = bundleOf("NAME_TAG" to name, "LASTNAME_TAG" to lastName, "EMAIL_TAG" to email)
        }
    }
}

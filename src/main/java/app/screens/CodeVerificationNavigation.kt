package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.z_2
import app.navigation.ScreenFactory

class CodeVerificationNavigation(val email: String, val code: Int) : ScreenFactory {

    override fun create(it: z_2): Fragment {
        // By class name until app.ui.changepassword.ChangePasswordFragment (J66) builds; then ChangePasswordFragment() again.
        return it.instantiate(CodeVerificationNavigation::class.java.classLoader!!, "app.ui.changepassword.ChangePasswordFragment").apply {
            // CODE_TAG is stored as an Int, so the reading side must fetch an Int, not a String.
            arguments = bundleOf(
                "EMAIL_TAG" to email,
                "CODE_TAG" to code
            )
        }
    }
}

/*
 * Opens BindPhoneFragment and tells it whether to offer the option to skip binding a phone for
 * now.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.ui.bindphone.BindPhoneFragment

class IWillDoItLaterNavigation(val isShowIWillDoItLater: Boolean) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        return BindPhoneFragment().apply {
            // The flag is a plain Boolean, so the key is always present.
            arguments = bundleOf("IsShowIWillDoItLaterTag" to isShowIWillDoItLater)
        }
    }
}

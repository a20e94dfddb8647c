package ui.splash

import androidx.fragment.app.Fragment
import app.prefs.SessionManager

/** The splash screen the fragment component injects (FragmentInjectorImpl); no screen of this build opens it. */
class SplashFragment : Fragment() {
    lateinit var sessionManager: SessionManager
}

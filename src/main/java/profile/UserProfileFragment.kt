package profile

import androidx.fragment.app.Fragment

/** The user-profile screen the fragment component injects (FragmentInjectorImpl); no screen of this build opens it. */
class UserProfileFragment : Fragment()

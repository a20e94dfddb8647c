/*
 * Supplies the host activity's default CreationExtras; SocialNetworkSelectedHandler passes it as
 * the extras producer when it creates ProfileViewModel.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelStoreLambda2(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

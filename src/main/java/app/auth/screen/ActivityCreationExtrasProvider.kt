/*
 * Returns the host activity's default view model creation extras; requireActivity throws if the
 * fragment is detached.
 */
package app.auth.screen

import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val fragment: AuthFragment) :
    Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

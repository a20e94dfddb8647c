/*
 * Returns the ChatFragment's activity default CreationExtras on each call; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import app.profile.screen.ChatFragment

internal class VnActivityLookup(private val fragment: ChatFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

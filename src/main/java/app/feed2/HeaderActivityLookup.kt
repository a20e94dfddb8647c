/*
 * Returns the CategoriesFragment's activity default CreationExtras on each call; requireActivity
 * throws IllegalStateException if the fragment is detached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import app.discover.CategoriesFragment

internal class HeaderActivityLookup(private val fragment: CategoriesFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

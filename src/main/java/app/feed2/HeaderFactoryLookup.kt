/*
 * Returns the default ViewModelProvider.Factory of the CategoriesFragment's activity, read at call
 * time; requireActivity throws IllegalStateException when it is detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelProvider
import app.discover.CategoriesFragment

internal class HeaderFactoryLookup(private val fragment: CategoriesFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

/*
 * Gives the CategoriesFragment's activity ViewModelStore, scoping view models to that activity;
 * requireActivity throws while the fragment is detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import app.discover.CategoriesFragment

internal class HeaderStoreLookup(private val fragment: CategoriesFragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

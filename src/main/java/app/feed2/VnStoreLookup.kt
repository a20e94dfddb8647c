/*
 * Gives the ChatFragment's activity ViewModelStore, scoping view models to that activity;
 * requireActivity throws while the fragment is detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import app.profile.screen.ChatFragment

internal class VnStoreLookup(private val fragment: ChatFragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Returns the default ViewModelProvider.Factory of the ChatFragment's activity, read at call time;
 * requireActivity throws IllegalStateException when it is detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelProvider
import app.profile.screen.ChatFragment

internal class VnFactoryProducer(private val fragment: ChatFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

/*
 * On the publish fragment, hides the input error, then builds a ProfileViewModel with
 * createViewModelLazy and three provider objects, reads it at once and observes its profile data.
 * Each emitted value goes to MembershipListLoader, which gets a MembershipsLoadedHandler bound to
 * the same fragment.
 */
package app.responses

import androidx.fragment.app.createViewModelLazy
import app.feed2.observeLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import membership.ParentStoreProvider
import membership.ParentActivityStoreProvider
import membership.ParentFactoryProvider
import membership.MembershipListLoader

class ShowProfileAction(val response: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        with(this.response) {
            showInputError.value = false
            val onLoaded = MembershipsLoadedHandler(this)

            // Each invocation registers another observer on the profile data. The false and null
            // arguments are passed through unchanged.
            observeLiveData(
                createViewModelLazy(
                    ProfileViewModel::class,
                    ParentStoreProvider(this),
                    ParentActivityStoreProvider(this),
                    ParentFactoryProvider(this)
                ).value.profileData(),
                false,
                null,
                MembershipListLoader(this, onLoaded)
            )
        }
    }
}

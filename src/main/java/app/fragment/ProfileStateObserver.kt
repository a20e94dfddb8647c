/*
 * Turns states of the user profile request into navigation inside a container tab. Each state is
 * logged first. It is acted on only while no profile was opened and the child manager shows
 * nothing or a placeholder screen. Success makes the own account screen the new root. A 404 API
 * failure opens the not-found screen, any other failure opens a tech screen with retry, and
 * loading opens a loading screen, each pushed with navigateTo. After a success, later states
 * reaching the same instance are only logged.
 */
package app.fragment

import com.github.terrakok.cicerone.androidx.FragmentScreen

import app.profile3.BottomNavigationFragment
import app.tech.TechScreenFragment
import app.user.UserResponse
import app.result.NetworkResult
import app.tech.TechAction
import app.tech.TechScreenType
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import app.screens.TechScreen
import app.loading.LoadingScreen
import app.notfound.UserNotFoundScreen
import app.fragment.ContentFragment as DiscoverUseCase

/**
 * The profileOpened flag lives in each instance, so a new observer from a later bindViews starts
 * unlatched.
 */
class ProfileStateObserver(
    private val owner:BaseContainerFragment<*>):(NetworkResult<UserResponse?>)->Unit{
    /** Set once a success asked the router for the own profile: the router posts its commands, so until it has run
     *  them the tab still lists the placeholder, and a reload's states would open one over screens queued since. */
    private var profileOpened = false
    override fun invoke(data: NetworkResult<UserResponse?>) =
        owner.logMessage("observe state:${when(data){
            is NetworkResult.Loading -> {"isLoading"}
            is NetworkResult.Success -> {"isSuccess"}
            is NetworkResult.Failure<*> -> {"isFailure"}
            else -> {"else"}
        }}").also{
            // The profile asked for by an earlier success counts as shown, and so does the router's last change (a
            // screen opened over the placeholder).
            if (profileOpened) return@also
            // Runs committed but still pending child transactions first, so the fragment list
            // below reflects them.
            owner.childFragmentManager.executePendingTransactions()
            val lastFragment = owner.childFragmentManager.fragments.lastOrNull()
            // Only replace the content while nothing or a placeholder screen is shown
            if (
                owner.childFragmentManager.fragments.isEmpty()
                ||
                lastFragment is DiscoverUseCase
                ||
                lastFragment is BottomNavigationFragment
                ||
                lastFragment is TechScreenFragment
            )
                // Example: the first state is Success with no children yet. The list is empty, so
                // the profile becomes root and profileOpened turns true. A later Loading from a
                // reload is then only logged.
                when(data){
                    is NetworkResult.Success -> {
                        profileOpened = true
                        // Success data must be non-null, or the cast to UserResponse throws.
                        // newRootScreen replaces the tab's stack, unlike navigateTo in the other
                        // branches.
                        owner.getNavigatorHolder().router.newRootScreen(
                            FragmentScreen(
                                fragmentCreator = YourAccountScreen(
                                    (data.data as UserResponse).userInfo.userId,
                                    OwnershipType.YOUR,true))
                        )
                    }
                    is NetworkResult.Failure<*> ->
                        when(data){
                            is NetworkResult.Failure.ApiFailure ->
                                when(data.apiError.code){
                                    // 404 opens the not-found screen; every other API code, like
                                    // every non-API failure, gets the tech screen with retry.
                                    404 ->
                                        owner.getNavigatorHolder().router.navigateTo(
                                            FragmentScreen(
                                                fragmentCreator = UserNotFoundScreen
                                            )
                                        )
                                    else ->
                                        owner.getNavigatorHolder().router.navigateTo(
                                            FragmentScreen(
                                                fragmentCreator = TechScreen(
                                                    screenType = TechScreenType.ApiProblem.ApiProblemWithRetry(
                                                        onRetryAction = TechAction.Retry
                                                    ),
                                                    false
                                                )
                                            )
                                        )
                                }
                            else ->
                                owner.getNavigatorHolder().router.navigateTo(
                                    FragmentScreen(
                                        fragmentCreator = TechScreen(
                                            screenType = TechScreenType.ApiProblem.ApiProblemWithRetry(
                                                onRetryAction = TechAction.Retry
                                            ),
                                            false
                                        )
                                    )
                                )
                        }
                    is NetworkResult.Loading ->
                        owner.getNavigatorHolder().router.navigateTo(FragmentScreen(fragmentCreator = LoadingScreen))
                }
        }
}

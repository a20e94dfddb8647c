/*
 * Tests ProfileViewModel against a signed-in stub backend: loading the own profile and another
 * user's profile, reading a user's wall through the wall page source, and following then
 * unfollowing with the subscriptions manager's state. The view model gets its dependencies from
 * the test component, and the API-backed ones share one membershipService. The await helper idles
 * the main looper until a LiveData holds something other than Loading. The followers helper
 * reloads the creator's profile to read the follower count from the server.
 */
package com.quasavik.androidapp.ui.viewModels

import android.os.Looper
import analytics.AnalyticsLogger
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.result.NetworkResult
import app.user.UserResponse
import app.chat.type.ChatType
import app.profile3.FeedUnitType
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInBackend

/** J32: ProfileViewModel loads a profile with its name and follow counts; J33: following through it changes the server's follows and the state shown. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val signedIn = SignedInBackend()
    /**
     * This is the profile the tests view and follow; JUnit builds a new test instance per test, so
     * follows made in one test do not carry into the next.
     */
    private val creator = signedIn.backend.addAccount("ana@example.com", "secret-2", "Ana", "Ruiz")
    // Built as the app's ViewModelFactory builds it.
    private val viewModel = signedIn.component.let { c ->
        val api = c.membershipService()
        ProfileViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
            ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
            AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
            AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
        )
    }

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /**
     * Both Success and Failure end the wait, since only null and Loading keep it polling; if the
     * wait runs out with no value, the !! throws.
     */
    private fun <T> await(result: androidx.lifecycle.LiveData<NetworkResult<T>>): NetworkResult<T> {
        signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); result.value.let { it != null && it !is NetworkResult.Loading } }
        return result.value!!
    }

    /**
     * Each call starts a new loadUser, so the count reflects follows made since the last call.
     */
    private fun followers(): Int =
        ((await(ProfileViewModel.loadUser(viewModel, creator.id)) as NetworkResult.Success<UserResponse>).value).stats.followers

    @Test
    fun ownProfileShowsNameAndStats() {
        // A mutual follow is set up on the backend before the refresh, so the own profile should
        // show one follower and one following, and the other profile should show isFollowing.
        creator.following += signedIn.account.id
        signedIn.account.following += creator.id
        viewModel.refreshMyUserProfile(null)
        val me = (await(viewModel.getMyUserProfileLiveData()) as NetworkResult.Success<UserResponse>).value
        assertEquals(signedIn.account.id, me.userInfo.id)
        assertEquals(1 to 1, me.stats.followers to me.stats.following)
        // After the refresh, the companion's userName must match the loaded profile's name.
        assertEquals(me.name, ProfileViewModel.userName)

        val other = (await(ProfileViewModel.loadUser(viewModel, creator.id)) as NetworkResult.Success<UserResponse>).value
        assertEquals("Ana" to "Ruiz", other.userInfo.firstName to other.userInfo.lastName)
        assertTrue(other.isFollowing)

        // The wall tab's pages, as ProfileWallSource asks for them: the user's public posts, newest first.
        signedIn.backend.addPost(creator, "First"); signedIn.backend.addPost(creator, "Second")
        // A post by the signed-in account is added, so the wall check also shows that another
        // user's posts are left out.
        signedIn.backend.addPost(signedIn.account, "Mine")
        // Calls the page source's API directly for page 1 with a size of 10; the expected order is
        // newest first, Second before First.
        val wall = runBlocking { viewModel.profileWallPageSource.api.fetchFilteredItems(creator.id, FeedUnitType.All, 10, 1, ChatType.PUBLIC, null, null) }
        assertEquals(listOf("Second", "First"), (wall as NetworkResult.Success).value!!.items!!.map { it.getText() })
    }

    @Test
    fun followThenUnfollow() {
        // Calling stateFor first, as the profile's follow button does, puts the creator in states
        // for getValue to read below.
        viewModel.subscriptionsManager.stateFor(creator.id) // shown on the profile, as its follow button asks
        assertTrue(await(viewModel.subscribeUser(creator.id, true, false)) is NetworkResult.Success)
        assertTrue(creator.id in signedIn.account.following)
        assertTrue(viewModel.subscriptionsManager.states.getValue(creator.id).isSubscribed.value)
        // Once the follow succeeds, the state shows subscribed and no longer updating.
        assertFalse(viewModel.subscriptionsManager.states.getValue(creator.id).isUpdating.value)
        assertEquals(1, followers())

        assertTrue(await(viewModel.subscribeUser(creator.id, false, false)) is NetworkResult.Success)
        assertFalse(viewModel.subscriptionsManager.states.getValue(creator.id).isSubscribed.value)
        assertEquals(0, followers())
    }

    @Test
    fun failedFollowKeepsTheStateShown() {
        // No account on the backend has id 999, so the follow fails, and states gains no entry for
        // it.
        assertTrue(await(viewModel.subscribeUser(999, true, false)) is NetworkResult.Failure<*>)
        assertFalse(999 in viewModel.subscriptionsManager.states)
    }
}

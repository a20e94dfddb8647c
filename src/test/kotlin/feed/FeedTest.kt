/*
 * Tests the feed view model against the in-process stub backend. Each test seeds accounts, posts,
 * banners or follows, then builds a fresh RalteNixViewModel from the signed-in app component. It
 * loads one page of cards per tab through FeedPagingSourceFactory, or launches the like job.
 * Background results reach the assertions only through await, which pumps Robolectric's main
 * looper while polling, and the backend is shut down after each test.
 */
package feed

import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingSource
import analytics.AnalyticsLogger
import app.di.AppComponent
import app.module.GsonFactory
import app.repository.FollowingApiHolder
import app.service.SuspendApiClient
import app.feed.FeedTab
import app.feed.pagination.FeedPaginationContainerParams
import app.model2.NullableIntSource
import app.result.NetworkResult
import app.topcontent.TopContentPeriod
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.RalteNixLikeRequestJob
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import requestcard.RequestCardResponse
import testing.SignedInBackend

/** J23/J24: the feed view model's tabs load their banners and card pages from the backend; a like or unlike reaches it. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own signed-in
     * account, backend and component.
     */
    private val signedIn = SignedInBackend()
    private val backend = signedIn.backend
    /**
     * Created with the instance, so this author exists before any test body runs, and it is the
     * account whose posts the tests add.
     */
    private val author = backend.addAccount("creator@example.com", "secret-2")

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = backend.shutdown()

    /** Built as the app's ViewModelFactory builds it (case 16), from the app's own component. */
    private fun viewModel(): RalteNixViewModel = signedIn.component.let { c ->
        RalteNixViewModel(
            AnalyticsLogger(signedIn.app, GsonFactory.provide(c.networkModule), c.sessionManager(), c.membershipService()), c.sessionManager(),
            AppComponent.payTagsRepository(c), c.cacheProvider.get(), c.workerProvider.get(), c.apiProvider.get(), c.downloadProvider.get(),
            FollowingApiHolder(c.membershipService()), SuspendApiClient(c.membershipService()), AppComponent.preferencesProvider(c), c.mediaProvider.get(),
        )
    }

    /**
     * Polls for up to about 5 seconds, idling the main looper between checks so that posted
     * main-thread updates run. It returns the final check, so a timeout gives false instead of
     * throwing.
     */
    private fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return done()
    }

    /**
     * Runs one blocking refresh load of up to 10 items for the tab, with the DAILY period. A
     * LoadResult.Error would fail the cast with a ClassCastException.
     */
    private fun load(vm: RalteNixViewModel, tab: FeedTab): List<RequestCardResponse> {
        val params = FeedPaginationContainerParams(tab, TopContentPeriod.DAILY, null, NullableIntSource.Sentinels.nullSourceA)
        val page = runBlocking { FeedPagingSourceFactory(mutableStateOf(null), vm, params)().load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        return (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun followingTabShowsItsBannersAndTheFollowedAuthorsPostsNewestFirst() {
        // One banner with id 7 under the following tab's unit key, which is what the view model's
        // following state is expected to carry.
        backend.banners["unit_following"] = mutableListOf(mapOf("id" to 7, "imageMobile" to "", "order" to 1, "type" to "top_content", "url" to "https://x/7"))
        val first = backend.addPost(author, "first")
        val second = backend.addPost(author, "second")
        backend.addPost(backend.addAccount("other@example.com", "secret-3"), "not followed")
        // The follow is added before the view model is built, so its first loads already see it.
        signedIn.account.following += author.id
        val vm = viewModel()

        // The following state settles asynchronously, so the test waits for Success before reading
        // it.
        assertTrue(await { vm.followingFeedState.value is NetworkResult.Success })
        assertEquals(listOf(7), (vm.followingFeedState.value as NetworkResult.Success).data.map { it.id })
        // Each card's count is compared with post ids. The order second, then first, is newest
        // first, and the post by the unfollowed account is absent.
        assertEquals(listOf(second.id, first.id), load(vm, FeedTab.Following).map { it.count })
    }

    @Test
    fun forYouLeavesOutCardsAlreadySeen() {
        val seen = backend.addPost(author, "seen")
        val fresh = backend.addPost(author, "fresh")
        val vm = viewModel()
        // Marks the seen post as viewed. The next line waits for the backend to record the view,
        // because loading earlier could still return that card.
        ForYouTabAction(vm)(seen.id)

        assertTrue(await { signedIn.account.id in seen.viewedBy })
        assertEquals(listOf(fresh.id), load(vm, FeedTab.ForYou).map { it.count })
    }

    @Test
    fun likeThenUnlikeChangesTheCountAndTheLikersShown() {
        val post = backend.addPost(author, "post")
        signedIn.account.avatar = "https://x/fan.png"
        signedIn.account.following += author.id
        val vm = viewModel()
        val card = load(vm, FeedTab.Following).single()
        // Both state holders are read later, after the job updates them.
        val stats = vm.cardStatsUseCase.getStatForCard(card)
        val likers = vm.likesUseCase.getLikeState(card)

        // The same job toggles: launched here it likes the card, and launched again below it
        // unlikes it.
        ViewModelLauncher.launch(vm, RalteNixLikeRequestJob(ViewModelLauncher.createLiveData(), vm, stats, card))
        // Waits for both the backend's liker list and the avatars the view model shows, which come
        // from the account's avatar set above.
        assertTrue(await { post.likedBy == listOf(signedIn.account.id) && likers.avatars.value == listOf("https://x/fan.png") })

        // The card's own statistics follow the like (the job asks for them again).
        assertTrue(await { stats.isMeLikes.value && stats.likeCount.value == 1 })
        ViewModelLauncher.launch(vm, RalteNixLikeRequestJob(ViewModelLauncher.createLiveData(), vm, stats, card))
        // After the unlike, the likers list must have finished loading and be empty.
        assertTrue(await { post.likedBy.isEmpty() && !likers.isLoading.value && likers.avatars.value.isEmpty() })
    }
}

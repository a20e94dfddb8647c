package com.quasavik.androidapp.ui.viewModels

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.membership.MembershipUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.Leaderboard
import stubs.StubBackend
import testing.SignedInBackend

/** J19: LeaderboardViewModel pages the creators leaderboard from the backend, ranked by the likes of the chosen period. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardViewModelTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun creatorsArePagedInRankOrderPerPeriod() {
        val backend = signedIn.backend
        val twoDaysAgo = System.currentTimeMillis() - 48 * 3600_000L
        // Twelve creators (more than one page of 10): C<n> got n likes today and 3 * (13 - n) two days ago.
        for (n in 1..12) {
            val creator = StubBackend.Account(backend.accounts.size + 1, "c$n@example.com", "secret-1", "C$n")
            backend.accounts += creator
            repeat(n) { backend.leaderboard.likes += Leaderboard.Like(creator.id, asCreator = true) }
            repeat(3 * (13 - n)) { backend.leaderboard.likes += Leaderboard.Like(creator.id, asCreator = true, at = twoDaysAgo) }
        }
        // Likes as a requester don't rank anyone among the creators.
        repeat(50) { backend.leaderboard.likes += Leaderboard.Like(signedIn.account.id, asCreator = false) }
        // Built as the app's ViewModelFactory builds it.
        val viewModel = LeaderboardViewModel(signedIn.component.leaderboardProvider.get())

        assertEquals((12 downTo 1).map { "C$it" }, pageAll(viewModel.topCreatorsDailyFlow).map { it.firstName })
        assertEquals((1..12).map { "C$it" }, pageAll(viewModel.topCreatorsAbsoluteFlow).map { it.firstName })
    }

    /** Collects the list as a screen would, asking for the last item until the source has no next page. */
    private fun pageAll(flow: Flow<PagingData<MembershipUser>>): List<MembershipUser> {
        val presenter = object : PagingDataPresenter<MembershipUser>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MembershipUser>) {}
        }
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        val end = System.currentTimeMillis() + 10_000
        while (presenter.loadStateFlow.value?.append?.endOfPaginationReached != true && System.currentTimeMillis() < end) {
            if (presenter.size > 0) presenter[presenter.size - 1]
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        job.cancel()
        return presenter.snapshot().items
    }
}

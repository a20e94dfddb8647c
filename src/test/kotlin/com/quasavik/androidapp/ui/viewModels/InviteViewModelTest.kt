/*
 * Checks two invite codes on InviteViewModel, saves the known one, then applies the saved code and
 * reads the backend's record of who used it. For each known code, the backend's inviteCodes map
 * holds the ids of the accounts that applied it.
 */
package com.quasavik.androidapp.ui.viewModels

import androidx.lifecycle.LiveData
import app.repository.BannerApi
import app.result.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J8: the invite screen's check tells a known code from an unknown one; the code it keeps is applied to the signed-in account. */
@RunWith(RobolectricTestRunner::class)
class InviteViewModelTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /**
     * Waits until none of the given results is Loading, or five seconds pass; a result that is
     * still null counts as done.
     */
    private fun await(vararg results: LiveData<out NetworkResult<*>>) {
        val end = System.currentTimeMillis() + 5000
        while (results.any { it.value is NetworkResult.Loading<*> } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    @Test
    fun checkedCodeIsKeptAndApplied() {
        // An empty list makes the code known with no account having used it yet.
        signedIn.backend.inviteCodes["WELCOME"] = mutableListOf()
        val c = signedIn.component
        // Built as the app's ViewModelFactory builds it.
        val viewModel = InviteViewModel(c.sessionManager(), BannerApi(c.membershipService()))

        val unknown = viewModel.checkInviteCode("NOPE")
        val known = viewModel.checkInviteCode("WELCOME")
        await(unknown, known)
        assertTrue(unknown.value is NetworkResult.Failure<*>)
        assertTrue(known.value is NetworkResult.Success<*>)

        viewModel.savePromoCode("WELCOME")
        // Reads the code back from the promo preference, so it is the saved value that gets
        // applied.
        val applied = viewModel.applyInviteCode(viewModel.promoPreferences.preferences.getString("promo_code", null)!!)
        await(applied)
        assertTrue(applied.value is NetworkResult.Success<*>)
        assertEquals(listOf(signedIn.account.id), signedIn.backend.inviteCodes["WELCOME"])
    }
}

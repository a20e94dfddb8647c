package com.quasavik.androidapp.ui.viewModels.configViewModel

import app.config.ConfigFetchUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** N7: ConfigViewModel loads the server's payment config (minimum payout, fees) into its state on creation. */
@RunWith(RobolectricTestRunner::class)
class ConfigViewModelTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun paymentConfigFromTheServerFillsTheState() {
        signedIn.backend.paymentConfig["services.payment.min_payout_amount"] = 35
        val component = signedIn.component
        // Built as the app's ViewModelFactory builds it: the remote-config controller from provider 7, the API from the component.
        val viewModel = ConfigViewModel(component.gsonProvider.get(), ConfigFetchUseCase(component.membershipService()))
        val state = viewModel.stateHolder
        val end = System.currentTimeMillis() + 5000
        while (state.isLoading.value && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertFalse(state.isLoading.value)
        assertEquals(35, state.minWithdrawal.value)
        assertEquals(0.05f, state.withdrawCommission.value)
        assertEquals(2.5f, state.transactionCommission.value)
    }
}

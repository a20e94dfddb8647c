package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.api.SavedCardsResponse
import app.kyc2.KycRequestData
import app.kyc3.KycStatus
import app.model.BalanceResponse
import app.model.response2.TopUpPaymentsMethodsResponse
import app.prefs.SessionManager
import app.repository.BannerApi
import app.repository.ProfileApi
import app.result.NetworkResult
import app.repository.ApiHolder
import app.service.ServiceHolder
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.GetKycRequestDataCoroutine
import app.viewmodel.coroutines.KycStatusLoader
import app.viewmodel.coroutines.LoadBalanceCoroutine
import app.viewmodel.coroutines.TopUpMethodsLoader
import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The activity's balance: amount, saved cards, top-up methods, KYC status and request data, history paging state. */
class BalanceViewModel(
    val paymentRepository: AnalyticsLogger,
    val cardRepository: BannerApi,
    sessionManager: SessionManager,
    val balanceRepository: ProfileApi,
    val savedCardsRepository: ServiceHolder,
    apiHolder: ApiHolder,
) : BaseViewModel() {
    /** The balance last observed by ObserveBalanceJob. */
    val resultLiveData = MutableLiveData<NetworkResult<BalanceResponse>>()
    val balance: LiveData<NetworkResult<BalanceResponse>> get() = resultLiveData

    val savedCards = MutableStateFlow<NetworkResult<SavedCardsResponse>>(NetworkResult.Loading(null))
    val transactionsState = mutableStateOf<NetworkResult<TopUpPaymentsMethodsResponse>>(NetworkResult.Loading(null))
    val balanceState = mutableStateOf(KycStatus.NotVerified)
    val historyState = MutableStateFlow<NetworkResult<KycRequestData>>(NetworkResult.Loading(null))

    /** Item counts the history pages report, and the pending top-up amount. */
    val pendingWithdrawal = mutableStateOf<Int?>(null)
    val pendingTopUp = mutableStateOf<Int?>(null)

    init {
        loadSavedCards()
        ViewModelLauncher.launch(this, TopUpMethodsLoader(this))
        ViewModelLauncher.launch(this, KycStatusLoader(this))
    }

    /** The KYC request data; each read fetches it anew, as its link is good for one visit. */
    val history: StateFlow<NetworkResult<KycRequestData>>
        get() {
            ViewModelLauncher.launch(this, GetKycRequestDataCoroutine(this))
            return historyState
        }

    fun loadSavedCards() {
        ViewModelLauncher.launch(this) { savedCards.value = savedCardsRepository.api.getCards() }
    }

    /** A new LiveData each call, Loading until the balance arrives. */
    fun loadTransactions(): MutableLiveData<NetworkResult<BalanceResponse>> {
        val liveData = MutableLiveData<NetworkResult<BalanceResponse>>(NetworkResult.Loading(null))
        ViewModelLauncher.launch(this, LoadBalanceCoroutine(liveData, this))
        return liveData
    }
}

package com.quasavik.androidapp.ui.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import app.banners.PlanStatus
import base.BaseViewModel
import base.newLiveData
import base.newResultLiveData
import base.safeLaunch
import events.SingleLiveEvent
import app.banners.BannerListResponse
import app.banners.BannersResponse
import membership.PurchaseResponse
import app.result.NetworkResult
import app.repository.ProfileApiRepository

class MembershipViewModel(val membershipUseCase: ProfileApiRepository) :
    BaseViewModel() {

    val errorMessage = androidx.compose.runtime.mutableStateListOf<String>()
    /** The new benefits the add-benefit screen (app.membership4) puts into [errorMessage] for the membership editor (membership3). */
    val benefits get() = errorMessage
    /** The owner whose memberships [membersState] holds (LoadMyMembershipsJob), loaded again after an edit. */
    var membersOwnerId: Int? = null
    val membersState =
        MutableLiveData<NetworkResult<List<BannersResponse>?>>(NetworkResult.Loading(null))
    val membershipState =
        MutableLiveData<NetworkResult<BannerListResponse>>(NetworkResult.Loading(null))
    /** The benefit ideas (references/benefits/membership) the add-benefits screen offers, loaded once. */
    val purchaseEvent = androidx.compose.runtime.mutableStateListOf<app.membership.model.BenefitResponse>()
    /** [membershipState] as the stats load writes it. */
    val _membershipState get() = membershipState

    /**
     * Returns a new LiveData on each call rather than updating membersState, so each caller
     * observes only its own load.
     */
    fun loadMembers(id: Int): MutableLiveData<NetworkResult<List<BannersResponse>?>> {
        val data = newLiveData<List<BannersResponse>?>()
        safeLaunch {
            // A failed result throws here, so Success is posted only when the request succeeds.
            val result = membershipUseCase.getUserMembership(id).getOrThrow()
            data.value = NetworkResult.Success(result)
        }
        return data
    }

    /** The fan's subscription as the subscription screen (app.membership6) shows it; [loadSubscription] fills it. */
    var state by mutableStateOf(SubscriptionState())
        private set

    /** Reads the membership as the server has it for the fan (GET memberships/{id}) into [state]. */
    fun loadSubscription(membershipId: Int) {
        state = SubscriptionState()
        safeLaunch {
            val tier = membershipUseCase.loadItemAt(membershipId).getOrThrow()!!
            state = SubscriptionState(tier.plan.status.ordinal + 1, null, SubscriptionPrice(tier.membership.price.amount))
        }
    }

    /** [loadMembers] under the name the publish screen's tier picker (membership.MembershipListLoader) calls it. */
    fun loadMemberships(id: Int) = loadMembers(id)

    /**
     * The creator's edit of membership [id] (title, description, cover [mediaId]) and of its tier [tierId] (price, new
     * benefits, ids of benefits to delete), as the membership editor (membership3) sends it; the result once both are done.
     */
    fun updateMembership(id: Int, tierId: Int, title: String, description: String, price: Int?, benefits: List<String>,
                         mediaId: Int?, benefitsToDelete: List<Int>): MutableLiveData<NetworkResult<Any?>> {
        val data = MutableLiveData<NetworkResult<Any?>>()
        @Suppress("UNCHECKED_CAST")
        val job = app.viewmodel.coroutines.MembershipUpdateWithTierJob(this, id, title, description, mediaId, tierId, price, benefits,
            benefitsToDelete, data as MutableLiveData<NetworkResult<*>>)
        safeLaunch { job.run() }
        return data
    }

    fun buyMembership(
        userId: Int,
        membershipId: Int,
        title: String,
        description: String,
        price: Int?,
        tags: ArrayList<String>?,
        views: Int?,
        requesters: List<Int>?,
        ): MutableLiveData<NetworkResult<PurchaseResponse?>> {
        val data = newResultLiveData<PurchaseResponse?>()
        safeLaunch {
            // Loading is posted first so observers see the purchase in progress until Success
            // replaces it. Each purchase gets its own LiveData.
            data.value = NetworkResult.Loading(null)
            val result = membershipUseCase.updateMembership(
                userId,
                membershipId,
                createTierRequest(title, description, price, tags, views, requesters)
            ).getOrThrow()
            data.value = NetworkResult.Success(result)
        }
        return data
    }
}

/**
 * The subscription screen's state: [step] the plan's status counted from 1 (1 new or still loading, 2 active: cancel
 * offered, 3 cancelled inside its paid month: resume offered); [change] a status the server queued for the next charge
 * (a guess: the stand-in queues none, a cancel or resume takes effect at once); [membership] its monthly price.
 */
data class SubscriptionState(val step: Int = 1, val change: PlanStatus? = null, val membership: SubscriptionPrice = SubscriptionPrice(0))

data class SubscriptionPrice(val price: Int)

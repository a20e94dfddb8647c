/*
 * Starts loading the pay tags and their banners as soon as the view model is built, and exposes
 * the tag list as a state flow that begins in Loading.
 */
package com.quasavik.androidapp.ui.viewModels

import base.BaseViewModel
import base.safeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import app.paytag2.PayTagResponse
import app.prefs.SessionManager
import app.result.NetworkResult
import app.repository.LikesUseCase
import app.repository.PayTagsBannerStore
import app.repository.RequestCardStatsUseCase
import app.repository.WallApiHolder
import app.viewmodel.coroutines.PayTagsBannersLoader

class PayTagsViewModel(
    val userRepository: SessionManager,
    val userLikes: WallApiHolder,
    cardStatsUseCase: RequestCardStatsUseCase,
    likesUseCase: LikesUseCase,
    val bannersUseCase: PayTagsBannerStore
    ) :
    BaseViewModel() {

    val tagsState =
        MutableStateFlow<NetworkResult<List<PayTagResponse>>>(NetworkResult.Loading(null))

    /**
     * This is the same flow object as tagsState, not a copy, so both names see every update.
     */
    val tags = tagsState

    /**
     * Runs once per instance, so the load starts before any screen collects tagsState.
     */
    init {
        // The tags, then each tag's banners (its contest) into bannersUseCase's states.
        safeLaunch { PayTagsBannersLoader(this@PayTagsViewModel).loadAllPayTagsAndTheirBanners() }
    }
}

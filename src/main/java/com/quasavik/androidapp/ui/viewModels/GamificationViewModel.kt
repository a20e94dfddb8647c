package com.quasavik.androidapp.ui.viewModels

import androidx.lifecycle.z_2
import base.AppExecutors
import base.BaseViewModel
import gamification.GamificationLevelHolderResponse
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.result.NetworkResult

/**
 * profileApi is a plain parameter, not a property, so it is usable only during construction.
 */
class GamificationViewModel(
    profileApi: ProfileApi,
    private val itemsUseCase: ItemsUseCase,
    private val gson: com.google.gson.Gson,
) : BaseViewModel() {
    val executors = lazy { AppExecutors() }

    /**
     * Starts as null, meaning no request has been made, which is distinct from a Loading result.
     */
    val levelsLiveData = z_2<NetworkResult<List<GamificationLevelHolderResponse>>?>(null)
}

package com.quasavik.androidapp.ui.viewModels

import androidx.lifecycle.MutableLiveData
import base.AppExecutors
import base.BaseViewModel
import gamification.GamificationLevelHolderResponse
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.result.NetworkResult

class GamificationViewModel(
    profileApi: ProfileApi,
    private val itemsUseCase: ItemsUseCase,
    private val gson: com.google.gson.Gson,
) : BaseViewModel() {
    val executors = lazy { AppExecutors() }

    /**
     * Starts as null, meaning no request has been made, which is distinct from a Loading result.
     */
    val levelsLiveData = MutableLiveData<NetworkResult<List<GamificationLevelHolderResponse>>?>(null)

    val profileRepository = profileApi

    /** The signed-in user GetLevelsHolderJob loaded once; null until then. */
    val levelsHolder = MutableLiveData<app.user.UserResponse?>(null)

    fun updateLevelsHolder(user: app.user.UserResponse) { levelsHolder.value = user }

    /** [levelsLiveData] under the name the tEGO wallet reads it by. */
    val balanceLive: androidx.lifecycle.LiveData<NetworkResult<List<GamificationLevelHolderResponse>>?> get() = levelsLiveData

    /** Loads the levels catalogue (GET gamification/levels) into [levelsLiveData]. */
    suspend fun fetchLevels() = levelsLiveData.postValue(profileRepository.api.getLevels())
}

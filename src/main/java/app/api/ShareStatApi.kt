package app.api

import app.onboarding.OnBoardingStateResponse
import app.result.NetworkResult
import retrofit2.http.PUT

interface ShareStatApi {
    /**
     * This returns the same onboarding state type as UserApi.getFirstSessionsTasksProgress, so the caller can
     * refresh that state from the reply.
     */
    @PUT("user/stat/share")
    suspend fun sendShareEvent(): NetworkResult<OnBoardingStateResponse>
}

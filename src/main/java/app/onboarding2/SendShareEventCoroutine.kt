/*
 * Calls the settings API to send a share event, then emits true on the controller's flow; if the
 * call throws, nothing is emitted.
 */
package app.onboarding2

class SendShareEventCoroutine(private val controller: OnBoardingBannersController) {
    suspend fun invoke() {
        controller.settings.api.sendShareEvent()

        androidx.activity.p_2.j0("sendShareEvent triggerToUpdateOnboardingBanners")
        // shareEvents is a StateFlow, so emitting true while the value is already true does not
        // notify collectors again.
        controller.shareEvents.emit(true)
    }
}

/*
 * Holds the services settings and a shareEvents flow that starts as null.
 */
package app.onboarding2

import app.repository.CustomServicesUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class OnBoardingBannersController(val settings: CustomServicesUseCase) : Controller {
    val shareEvents = MutableStateFlow<Boolean?>(null)
}

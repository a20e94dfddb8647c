package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * It starts out loading with no response. The MutableState fields let Compose recompose when they
 * are set.
 */
data class BannerUiLoadState(
    val isLoading: MutableState<Boolean> = mutableStateOf(true),
    val bannerResponse: MutableState<BannerResponse?> = mutableStateOf(null)
) {
    /** Loading, holding [bannerResponse] (null until loaded), as the stores create it. */
    constructor(bannerResponse: BannerResponse?) : this(mutableStateOf(true), mutableStateOf(bannerResponse))
}

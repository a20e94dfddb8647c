package app.ui.ralberia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.alnoren.NftInfoResponse

/**
 * Starts as loading with no data; defaults create fresh MutableStates per instance.
 */
data class RequestCardRalbeRiaState(
    val isLoading: MutableState<Boolean> = mutableStateOf(true),
    val data: MutableState<NftInfoResponse?> = mutableStateOf(null)
) {
    /** Loading, holding [data] (null until fetched), as RalbeRiaUseCase creates it. */
    constructor(data: NftInfoResponse?) : this(mutableStateOf(true), mutableStateOf(data))
}

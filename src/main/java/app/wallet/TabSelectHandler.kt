/*
 * Callback object that stores the tab it receives into the shared selection state.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal class TabSelectHandler(private val selectedTab: MutableState<GamificationTab>) :
    (GamificationTab) -> Unit {
    override fun invoke(it: GamificationTab) {
        selectedTab.value = it
    }
}

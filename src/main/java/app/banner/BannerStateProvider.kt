/*
 * Single-method interface that yields the banner load state for an index.
 */
package app.banner

fun interface BannerStateProvider {
    fun getBannerUiState(index: Int): BannerUiLoadState
}

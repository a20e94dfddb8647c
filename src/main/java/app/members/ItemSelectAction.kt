/*
 * Binds one BannerItem to a selection callback, producing a no-argument function that reports it.
 */
package app.members

import app.banners.BannerItem

class ItemSelectAction(
    private val onSelect: (BannerItem) -> Unit,
    private val item: BannerItem
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}

/*
 * Binds one banner to an optional click handler; invoking it with a null handler does nothing.
 */
package app.ui.requestcards

import app.banner2.BannerType

class ItemClickAction(private val onClick: ((BannerType) -> Unit)?, private val item: BannerType): () -> Unit{
    override fun invoke() {
        onClick?.invoke(item)
    }
}

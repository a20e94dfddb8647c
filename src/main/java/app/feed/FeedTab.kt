/*
 * Feed tabs, each with an analytics unit name sent by TabSelectedHandler and a title resource;
 * index is the declaration position.
 */
package app.feed

import androidx.annotation.StringRes
import com.quasavik.androidapp.R
import app.tabs.TabItem

enum class FeedTab(
    val unitName: String,
    @StringRes override val title: Int
) : TabItem {
    ForYou("unit_for_you", R.string.for_you),
    Following("unit_following", R.string.following),
    TopContent("unit_top_content", R.string.top_content),
    Nft("unit_nfts", R.string.nft_s);

    override val index: Int get() = ordinal

    companion object {
        /** Tabs offered for selection; [Nft] is not among them. */
        val VISIBLE_TABS = listOf(ForYou, Following, TopContent)

        /**
         * Following, not the first entry, is the default.
         */
        val DEFAULT_TAB = Following
    }
}

package app.profile3

import androidx.annotation.StringRes
import app.tabs.TabItem
import com.quasavik.androidapp.R

enum class FeedUnitType(val key: String, @StringRes override val title: Int) :
    TabItem {
    All("unit_all", R.string.All),
    Responses("unit_responses", R.string.Responses),
    Posts("unit_posts", R.string.Posts),
    Nfts("unit_nft", R.string.nft_s);

    companion object {
        /**
         * Excludes Nfts, which is still a declared entry.
         */
        val values = listOf(All, Responses, Posts)

        /** The empty wall's buttons (TabSelectedHandler), guessed: "let's find someone" under All, "create a post" under Posts. */
        val HOME get() = All
        val ADD get() = Posts
    }

    /**
     * Tab index is the declaration order, so reordering entries shifts indices.
     */
    override val index: Int
        get() = ordinal
}

package app.banner2

import com.quasavik.androidapp.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

enum class BannerType(
    val titleRes: Int,
    val iconRes : Int,
    val padding : PaddingValues,
) {
    TopContent(R.string.top_content, R.drawable.ic_banner_top_content  , PaddingValues(end = 20.dp)),
   Leaderboard(R.string.leaderboard, R.drawable.ic_banner_leaderboard  , PaddingValues(end = 16.dp, bottom = 17.dp)),
;

    companion object {
        /** The banner that sends the user to Discover's creators (app.feed.BannerTypeHandler's name for Leaderboard). */
        val SubscribeToBloggers get() = Leaderboard
    }

}

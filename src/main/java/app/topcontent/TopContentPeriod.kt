/*
 * Lists the top-content periods as tabs. Each one carries its period key, selection key, icon and
 * title string resources, and analytics click event name. The tab index is the enum ordinal, so
 * reordering the constants changes tab indexes. leaderboardPeriods holds a two-entry subset.
 */
package app.topcontent

import androidx.annotation.StringRes
import app.tabs.TabItem
import com.quasavik.androidapp.R

/**
 * key is a plain constructor parameter and is not stored, so it cannot be read from the constants.
 */
enum class TopContentPeriod(
    key: String,
    val periodKey: String,
    @StringRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val clickEvent: String,
    val selectionKey: String
) : TabItem {
    /**
     * Only here does periodKey differ from the key and the selectionKey ("day" against "daily");
     * the other periods use one value for all three.
     */
    DAILY(
        key = "daily",
        periodKey = "day",
        iconRes = R.string.top_content_daily_icon,
        titleRes = R.string.top_content_daily_title,
        clickEvent = "click_daily_top",
        selectionKey = "daily"
    ),
    ABSOLUTE(
        key = "absolute",
        periodKey = "absolute",
        iconRes = R.string.top_content_absolute_icon,
        titleRes = R.string.top_content_absolute_title,
        clickEvent = "click_absolute_top",
        selectionKey = "absolute"
    ),
    THIS_MONTH(
        key = "month",
        periodKey = "month",
        iconRes = R.string.top_content_month_icon,
        titleRes = R.string.top_content_month_title,
        clickEvent = "click_month_top",
        selectionKey = "month"
    ),
    THIS_YEAR(
        key = "year",
        periodKey = "year",
        iconRes = R.string.top_content_year_icon,
        titleRes = R.string.top_content_year_title,
        clickEvent = "click_year_top",
        selectionKey = "year"
    );

    override val index: Int
        get() = ordinal

    override val title: Int
        get() = titleRes

    companion object {
        /** The periods the leaderboard offers: it pages only these (LeaderboardViewModel); the feed's top content offers all. */
        val leaderboardPeriods = listOf(DAILY, ABSOLUTE)
    }
}

package app.membership

import app.banners.BannerListResponse
import app.resources.StringResource
import com.quasavik.androidapp.R

/** The creator's stats row (StatsScreen): each value over its label: memberships, active members, monthly income. */
fun membershipStatsText(stats: BannerListResponse): List<Pair<StringResource, StringResource>> = listOf(
    StringResource.fromText(stats.tiersCount.toString()) to StringResource.fromRes(R.string.memberships),
    StringResource.fromText(stats.membersCount.toString()) to StringResource.fromRes(R.string.active_members),
    StringResource.fromText("$" + stats.monthlyIncome) to StringResource.fromRes(R.string.per_month),
)

/*
 * Maps list positions to banner types and scales an index in steps of seven per five.
 */
package app.config2

import app.banner2.BannerType

object SectionConfig {
    val sectionsByIndex: Map<Int, BannerType> = mapOf(
        4 to BannerType.TopContent,
        11 to BannerType.Leaderboard,
        31 to BannerType.TopContent,
        51 to BannerType.Leaderboard
    )
    val sectionIndices: List<Int> = listOf(11, 31, 51)

    fun scaleIndex(i: Int): Int {
        // Integer division drops the remainder: 12 gives 2, then 14; any i from 0 to 4 gives 0.
        val baseScaleFactor = i / 5
        return baseScaleFactor * 7
    }
}

package app.banner

/** The kinds of a pay tag's banners (`pay-tags/{id}/banners`), as BannerResponse.type names them. */
enum class BannerType(val apiName: String) {
    /** A contest under the tag: its creator, terms and end in BannerResponse.data, drawn by ContestBanner. */
    Contest("contest"),
}

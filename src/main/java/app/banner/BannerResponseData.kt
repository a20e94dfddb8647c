package app.banner

import af.b_2

/**
 * Every field is non-nullable, while BannerResponse.data itself may be null.
 */
data class BannerResponseData(
    @b_2("contestEnd")
    val contestEnd: Long,
    @b_2("description")
    val description: String,
    @b_2("isVisibleButton")
    val visibleButton: Boolean,
    @b_2("isVisibleStatus")
    val visibleStatus: Boolean,
    @b_2("reward")
    val reward: String,
    @b_2("subtitle1")
    val subtitle1: String,
    @b_2("subtitle2")
    val subtitle2: String,
    @b_2("subtitle3")
    val subtitle3: String,
    @b_2("subvalue1")
    val subvalue1: String,
    @b_2("subvalue2")
    val subvalue2: String,
    @b_2("subvalue3")
    val subvalue3: String,
    @b_2("title")
    val title: String,
    @b_2("user")
    val user: BannersSimpleUser
)

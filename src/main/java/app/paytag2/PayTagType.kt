/*
 * Each constant bundles the icon, title, tip and info image, title and text resources for one tag
 * kind, together with the string that arrives as the tag's type.
 */
package app.paytag2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasavik.androidapp.R

/**
 * PayTagResponse.payTagType looks a constant up by its type string, so "tags" gives Tags; any
 * other string raises an error.
 */
enum class PayTagType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val tipTextRes: Int,
    @DrawableRes val infoImageRes: Int,
    @StringRes val infoTitleRes: Int,
    @StringRes val infoTextRes: Int,
    val type: String
) {
    Topic(
        iconRes = R.drawable.ic_lightning,
        titleRes = R.string.Welcome_to_Paytags,
        tipTextRes = R.string.topic_tip_text,
        infoImageRes = R.drawable.paytag_topic_info_image,
        type = "request_topic",
        infoTitleRes = R.string.topic_info_title,
        infoTextRes = R.string.topic_info_text
    ),
    Tags(
        R.drawable.ic_star_filled_violet,
        titleRes = R.string.Introducing_Tags,
        tipTextRes = R.string.tag_tip_text,
        infoImageRes = R.drawable.paytag_tag_info_image,
        type = "tags",
        infoTitleRes = R.string.tag_info_title,
        infoTextRes = R.string.tag_info_text
    ),
;
}

/*
 * Maps each chat type to an icon resource, a label resource and a string key; the two constants
 * differ only in these three values.
 */
package app.chat.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasavik.androidapp.R

enum class ChatType(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val key: String
) {
    PUBLIC(
        iconRes = R.drawable.ic_public_type,
        labelRes = R.string.public_content,
        key = "choose_public"
    ),
    HIDDEN(
        iconRes = R.drawable.ic_hidden_type,
        labelRes = R.string.hidden_content,
        key = "choose_hidden"
    )
}

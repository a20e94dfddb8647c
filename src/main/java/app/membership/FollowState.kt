package app.membership

import androidx.annotation.DrawableRes
import com.quasavik.androidapp.R

/** A user's connection to the signed-in user as ConnectionState draws it: an icon for a direct or a requested one, room for an indirect one. */
enum class FollowState(@DrawableRes val iconRes: Int?) {
    DIRECTLY(R.drawable.ic_user_profile_followed),
    REQUESTED(R.drawable.ic_clock),
    INDIRECTLY(null),
}

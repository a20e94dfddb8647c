/*
 * Maps the API's notification type strings to an icon resource and an optional throttle Dp.
 */
package notification

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import com.quasavik.androidapp.R

/**
 * throttle defaults to 20 dp, and only Subscription sets it to null.
 */
enum class NotificationType(
    val apiName: String,
    @DrawableRes val iconRes: Int,
    val throttle: Dp? = Dp(20f),
) {
    Subscription(
        apiName = "subscription",
        iconRes = R.drawable.ic_empty_avatar,
        throttle = null,
    ),
    BalanceTopUp(
        apiName = "balance_top",
        iconRes = R.drawable.ic_top_up,
    ),
    Login(
        apiName = "login",
        iconRes = R.drawable.ic_history_login,
    ),
    InviteCode(
        apiName = "invite_code",
        iconRes = R.drawable.ic_check_in_round,
    );

    companion object {
        /**
         * Runs a linear search over every entry by exact, case-sensitive match. No match returns
         * null.
         */
        fun fromApiName(apiName: String): NotificationType? =
            values().find { it.apiName == apiName }
    }
}

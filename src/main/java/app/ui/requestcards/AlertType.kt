/*
 * Each constant bundles the string resource ids for one alert dialog. titleRes and messageRes may
 * be null by type, though every constant here sets both. Only CancelTopUp and GoToBalanceTopUp
 * have a negative button.
 */
package app.ui.requestcards

import androidx.annotation.StringRes
import com.quasavik.androidapp.R

/** The app's alerts (showAlertDialog): title, message and the buttons' texts; a null negative text shows no negative button. */
enum class AlertType(
    @StringRes val titleRes: Int?,
    @StringRes val messageRes: Int?,
    @StringRes val positiveButtonText: Int,
    @StringRes val negativeButtonTextRes: Int?,
) {
    DebugSetCustomUrl(R.string.alert_debug_set_custom_url_title, R.string.alert_debug_set_custom_url_message, R.string.ok, null),
    /**
     * The negative button here offers contact support rather than a plain cancel.
     */
    CancelTopUp(R.string.alert_cancel_top_up_title, R.string.alert_cancel_top_up_message, R.string.alert_cancel_top_up_positive, R.string.contact_support),
    MinimumDeposit(R.string.alert_minimum_deposit_title, R.string.alert_minimum_deposit_message, R.string.ok, null),
    SuccessTopUp(R.string.alert_success_top_up_title, R.string.alert_success_top_up_message, R.string.ok, null),
    /**
     * This is the only alert whose negative button is a cancel.
     */
    GoToBalanceTopUp(R.string.alert_go_to_balance_top_up_title, R.string.alert_go_to_balance_top_up_message, R.string.alert_go_to_balance_top_up_positive, R.string.cancel),
}

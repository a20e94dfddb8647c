/*
 * Renders one balance-history entry as a fixed-height row with three parts: an icon, a
 * title-and-date column that fills the leftover width, and a right-aligned amount-and-status
 * column. TransactionItem builds the row and passes the same item to the private TransactionDate
 * and TransactionDetails composables.
 */
package app.payments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.requestcards.DateFormatType
import app.design.ColorPalette
import app.payment.BalanceHistoryItemResponse
import app.payment.BalanceHistoryStatus
import app.payment.amountSign
import app.payment.currencySymbol
import app.payment.transactionIcon
import app.text.StyledText
import app.ui.LayeredImage
import app.ui.RemoteImage

@Composable
fun TransactionItem(item: BalanceHistoryItemResponse, modifier: Modifier = Modifier) {
    // The 56dp height keeps all rows the same size, and the 12dp spacing separates the icon, the
    // date column and the details.
    Row(
        modifier = modifier.height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Icon
        if (!item.icon.isNullOrEmpty()) {
            // Used only when icon is neither null nor empty.
            RemoteImage(
                model = item.icon,
                size = 40,
                backgroundColor = ColorPalette.colorPrimary,
                placeholderSize = 24.dp
            )
        } else {
            // The fallback picks a local icon from the transaction type.
            LayeredImage(
                transactionIcon(item.type),
                size = 40,
                backgroundColor = ColorPalette.colorPrimary
            )
        }

        // Content
        TransactionDate(item, modifier = Modifier.weight(1f))

        // The date column before this one has weight 1f, so this column keeps its natural width
        // and sits against the row's right edge.
        TransactionDetails(item, modifier = Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
private fun TransactionDetails(
    item: BalanceHistoryItemResponse,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // The text joins the sign, the amount value and the currency symbol with no spaces between
        // them. Type 1 is drawn green and every other type is gray, and a Refunded status strikes
        // the text through.
        Text(
            text = amountSign(item.type) + item.amount.value + currencySymbol(item.amount.currency),
            color = if (item.type == 1) ColorPalette.colorGreen else ColorPalette.colorGray,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textDecoration = if (item.statusType == BalanceHistoryStatus.Refunded) TextDecoration.LineThrough else null
        )

        // The status text takes its tint from the status type's own color, or gray when statusType
        // is null.
        Text(
            text = item.status,
            modifier = Modifier.padding(top = 2.dp),
            color = item.statusType?.color ?: ColorPalette.colorGray,
            fontSize = 11.sp
        )
    }
}

@Composable
private fun TransactionDate(
    item: BalanceHistoryItemResponse,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {

        StyledText(
            text = item.toTitleItem(),
            color = ColorPalette.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The date uses the month-day-year-time formatter and appears 2dp below the title.
        Text(
            text = item.formatDate(DateFormatType.MonthDayYearTime.formatter),
            modifier = Modifier.padding(top = 2.dp),
            color = ColorPalette.colorGray,
            fontSize = 11.sp
        )
    }
}

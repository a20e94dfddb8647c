package app.payment

import androidx.annotation.DrawableRes
import com.quasavik.androidapp.R

// How a balance history row (app.payments.ui.TransactionItem) shows a movement; written from its calls, the first
// commit declares them nowhere. type is BalanceHistoryItemResponse.type: 1 incoming, 2 outgoing.

/** "+" for money in, "-" for money out. */
fun amountSign(type: Int): String = if (type == 1) "+" else "-"

/** "$" for USD, any other code as it is (as PriceResponse.getCurrencySign). */
fun currencySymbol(currency: String): String = if (currency.equals("USD", ignoreCase = true)) "$" else currency

/** The row's icon when the server sends none: a top-up arrow for money in, the outgoing one for money out. */
@DrawableRes
fun transactionIcon(type: Int): Int = if (type == 1) R.drawable.ic_top_up else R.drawable.ic_balance_outgoing

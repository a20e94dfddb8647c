package app.accountpayment

/** What the unfollow dialog's confirm button runs, with its "don't ask again" box; handed on as a plain callback. */
typealias PaymentAction = (Boolean) -> Unit

package androidx.activity

/** [p_2.i0] on the throwable itself, as the withdrawal's amount field (app.withdrawal.AmountTextHandler) calls it. */
fun Throwable.i0() = p_2.i0(this)

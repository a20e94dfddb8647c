package app.withdrawal2

/** An amount as the withdrawal summary prints it after "$": whole amounts without decimals (97), others with two (2.50). */
internal fun formatAmount(amount: Number): String {
    val value = amount.toDouble()
    return if (value % 1.0 == 0.0) value.toLong().toString() else String.format(java.util.Locale.US, "%.2f", value)
}

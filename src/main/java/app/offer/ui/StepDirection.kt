/*
 * The two counter step directions, each with the drawable shown for it.
 */
package app.offer.ui

import com.quasavik.androidapp.R

enum class StepDirection(
    val iconRes: Int,
) {
    Plus(
        iconRes = R.drawable.ic_plus,
    ),
    Minus(
        iconRes = R.drawable.ic_minus,
    ),
}

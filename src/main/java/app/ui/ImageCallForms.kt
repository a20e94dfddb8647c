package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// LayeredImage/RemoteImage in the call form the balance history row (app.payments.ui.TransactionItem) writes them:
// a side in dp as a number and the box colour as backgroundColor. Each hands on to the one declaration.

@Composable
fun LayeredImage(resId: Int, size: Int, backgroundColor: Color) =
    LayeredImage(resId = resId, alpha = size.dp, color = backgroundColor)

@Composable
fun RemoteImage(model: String, size: Int, backgroundColor: Color, placeholderSize: Dp) =
    RemoteImage(image = model, alpha = size.dp, color = backgroundColor, sizing = placeholderSize)

/** LayeredImage as the first-session task icon calls it: the box side, its colour and the icon's size. */
@Composable
fun LayeredImage(resId: Int, side: Dp, color: Color, iconSize: Dp) = LayeredImage(resId = resId, alpha = side, color = color, sizing = iconSize)

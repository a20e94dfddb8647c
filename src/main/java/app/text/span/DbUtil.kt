package app.text.span

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes as the withdrawal summary (app.withdrawal2.WithdrawalSummary) gives them: [x] is a size in sp. */
object DbUtil {
    fun x(size: Int): TextUnit = size.sp
}

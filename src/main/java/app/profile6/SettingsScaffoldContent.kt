/*
 * Builds a row-scoped composable that passes the balance request state to TextContent with
 * BalanceLabelFormatter as the text, in ivory 16sp centred vertically.
 */
package app.profile6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorIvory
import app.model.BalanceResponse
import app.result.NetworkResult
import app.text.TextContent

/**
 * The State itself is passed, not its value, so reading it is left to TextContent.
 */
fun settingsScaffoldContent(
    contentState: State<NetworkResult<BalanceResponse>>
): @Composable RowScope.() -> Unit = {
    TextContent(
        loadedData = contentState,
        text = BalanceLabelFormatter,
        color = colorIvory,
        fontSize = 16.sp,
        modifier = Modifier
            .align(Alignment.CenterVertically)
    )
}

package app.profile6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette.colorIvory
import app.user.UserResponse

/**
 * Renders nothing when profile or its lowestPrice is null. The currency sign and the amount are joined
 * with no separator before going into R.string.from ("From $5").
 */
fun fromAddressLabel(
    profile: UserResponse?
): @Composable RowScope.() -> Unit = {
    profile?.lowestPrice?.let {
        Text(
            text = stringResource(
                R.string.from,
                it.getCurrencySign() + it.amountInt
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorIvory,
            fontSize = 16.sp
        )
    }
}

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
 * Renders nothing when profile or its creatorOrUserWay is null. currencySign and email are joined
 * with no separator before going into R.string.from.
 */
fun fromAddressLabel(
    profile: UserResponse?
): @Composable RowScope.() -> Unit = {
    profile?.creatorOrUserWay?.let {
        Text(
            text = stringResource(
                R.string.from,
                it.currencySign + it.email
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorIvory,
            fontSize = 16.sp
        )
    }
}

/*
 * Keeps composable row lambdas as object vals, so SettingsItemList hands ItemRow the same
 * instances on every composition. Each draws amber 16sp text centred vertically; leadingStyle and
 * trailingStyle show fixed string resources, while countryStyle reads
 * ProfileViewModel.userResponse when it runs and shows empty text if the user, its info or its
 * country is missing.
 */
package app.profile6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette.colorAmber

/**
 * Composable labels shown in the settings list items.
 */
object SettingsLambdaCache {
    // Not referenced by any settings item.
    private val debugOptionLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.debug_option),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorAmber,
            fontSize = 16.sp
        )
    }
    /**
     * Used for the item whose ordinal is 16; shows the R.string.english resource, not a stored
     * setting.
     */
    val leadingStyle: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.english),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorAmber,
            fontSize = 16.sp
        )
    }
    /**
     * Used for ordinal 17; shows the R.string.USD resource, fixed and not read from any setting.
     */
    val trailingStyle: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.USD),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorAmber,
            fontSize = 16.sp
        )
    }
    /** The signed-in user's country (the country page stores it); the same styling. */
    val countryStyle: @Composable RowScope.() -> Unit = {
        Text(
            com.quasavik.androidapp.ui.viewModels.ProfileViewModel.userResponse?.userInfo?.country?.name.orEmpty(),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorAmber,
            fontSize = 16.sp
        )
    }
}

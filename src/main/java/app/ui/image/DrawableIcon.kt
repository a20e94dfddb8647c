package app.ui.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable in its own colours (the profile's "no social networks" info icon). */
@Composable
fun DrawableIcon(@DrawableRes iconRes: Int, modifier: Modifier = Modifier) =
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = modifier)

/*
 * Draws a back-arrow icon that runs a callback when tapped, and offers the same button under a
 * second name and parameter order.
 */
package app.ui.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

/**
 * The click handling and its round shape come from createRoundClickable applied to the caller's
 * modifier. The tint is Color.Unspecified, so the drawable keeps its own colors. The content
 * description is always the fixed text "back".
 */
@Composable
fun backButton(onClick: () -> Unit, modifier: Modifier = Modifier) {

    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = "back",
        modifier = modifier.createRoundClickable { onClick() },
        tint = Color.Unspecified
    )
}

/** [backButton] under the name and parameter the profile header calls it by. */
@Composable
fun BackButton(modifier: Modifier = Modifier, onBackClick: () -> Unit) = backButton(onBackClick, modifier)

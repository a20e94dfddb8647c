/*
 * Draws the wallet's empty state as a full-width card: a coloured, rounded background and, centred
 * inside it, a small image above two short lines of text. It takes no parameters and reads no
 * state, so every call draws the same content from resources.
 */
package app.gamification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.design.Dimensions

/**
 * Empty state of the tego wallet: an icon and two description lines.
 */
object EmptyWalletState {

    @JvmStatic
    @Composable
    fun EmptyWalletContent() {
        // Modifier order matters here. The background and the clip use the same card shape before
        // the padding, so the colour fills the whole card edge to edge and the 16dp horizontal
        // padding only insets the content.
        Box(
            modifier = Modifier
                .background(ColorPalette.colorCardBackground, Dimensions.cardShape)
                .clip(Dimensions.cardShape)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth()
                .clickable { },
        ) {
            // The column is centred in the box, and its 28dp top and bottom padding sets the
            // card's height around the content.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        top = 28.dp,
                        bottom = 28.dp,
                    ),
            ) {
                // The image has a fixed 46 by 39 dp size and an empty content description, so it
                // carries no spoken label.
                Image(
                    painter = painterResource(id = R.drawable.ic_empty_smile),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(39.dp)
                        .width(46.dp),
                )
                // Both lines share the 13sp size and differ only in colour and string resource, so
                // they can be localised through resources.
                Text(
                    stringResource(R.string.tego_wallet_empty_state_first_desc),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ColorPalette.colorWhite,
                    fontSize = 13.sp,
                )
                Text(
                    stringResource(R.string.tego_wallet_empty_state_second_desc),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ColorPalette.colorRed,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

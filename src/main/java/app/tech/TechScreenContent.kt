/*
 * Draws a full-screen centered column for one TechScreenType, with its image, title and subtitle,
 * and reads every resource and most styling from the type. Below them, one button that calls
 * onRetry appears for every type except AppUpdate. TechScreenFragment draws the AppUpdate button
 * in its bottom bar instead, so each type shows one action button.
 */
package app.tech

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.resources.StringResource
import app.ui.state.ButtonConfig
import androidx.compose.ui.unit.sp

@Composable
fun TechScreen(
    contentType: TechScreenType,
    onRetry: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = contentType.imageRes),
            contentDescription = null,
        )

        // The title is always white. Its size comes from backgroundColor and its weight from
        // textColor: 16.sp SemiBold for NoInternet, 28.sp Bold for AppUpdate.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = contentType.titleRes),
            color = ColorPalette.colorWhite,
            fontSize = contentType.backgroundColor,
            fontWeight = FontWeight(contentType.textColor),
            textAlign = TextAlign.Center,
        )

        // The subtitle uses a fixed 14.sp and takes its color from buttonColor, which is red for
        // NoInternet and ApiProblem and white for AppUpdate.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = contentType.subtitleRes),
            color = contentType.buttonColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        if(contentType !is TechScreenType.AppUpdate) {
            app.content.Button(
                modifier = Modifier.padding(top = 24.dp),
                text = StringResource.fromRes(contentType.buttonTextRes),
                config = ButtonConfig.StyledButtonConfig.CancelFilledButtonConfig,
                height = 40.dp,
                onClick = { onRetry() }
            )
        }
    }
}

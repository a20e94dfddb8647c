/*
 * Draws a centred empty-state message in a Column with 16dp side padding: an optional title, an
 * optional subtitle and an optional action button. A null title or subtitle leaves that Text out
 * entirely. The default empty strings still compose a Text. The button label goes through
 * StyledText before it is drawn, and a click goes straight to onButtonClick.
 */
package app.connections4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette.colorGreen
import app.design.ColorPalette.colorIvory
import app.design.ColorPalette.colorRed
import app.design.ColorPalette.colorWhite
import app.text.StyledText
import app.text.showStyledText
import app.ui.loading.thenIfNotNull as addIfNotNull
import com.quasavik.androidapp.R

/**
 * topPadding and buttonTopPadding are plain Floats turned into dp where they are used, so the
 * default 24f gives 24.dp above the title. buttonText defaults to a string resource, which is
 * allowed because default arguments of a composable are evaluated during composition.
 */
@Composable
fun EmptyStateView(
    title: String? = "",
    titleColor: Color = colorWhite,
    topPadding: Float = 24f,
    subtitle: String? = "",
    buttonText: String = stringResource(R.string.lets_find_someone),
    modifier: Modifier = Modifier,
    showButton: Boolean = true,
    buttonTopPadding: Float = 20f,
    onButtonClick: () -> Unit = {}
) {
    // The Column aligns its children to Start, but each child centres itself with
    // align(CenterHorizontally). The text is also centred inside its own bounds with
    // TextAlign.Center.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Text(title,
                modifier = Modifier.padding(top = topPadding.dp)
                    .align(Alignment.CenterHorizontally),
                color = titleColor,
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                )
        }
        if (subtitle != null) {
            Text(
                subtitle,
                modifier = Modifier.addIfNotNull(title) { padding(top = 8.dp) }
                    .align(Alignment.CenterHorizontally),
                colorRed,
                    14.sp, textAlign = TextAlign.Center,
                )
        }

        if (showButton) {
            // disabledBackgroundColor matches backgroundColor, so a disabled button keeps the same
            // fill. heightIn holds the button at least 40dp tall, and wrapContentWidth sizes it to
            // its label plus 24dp padding on each side.
            Button(
                onClick = onButtonClick,
                modifier = Modifier
                    .padding(top = buttonTopPadding.dp) // отступ от текста сверху
                    .heightIn(min = 40.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                shape = AppShapes.buttonShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorIvory,
                    disabledBackgroundColor = colorIvory
                ),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            ) {
                // The label is wrapped by StyledText.from and drawn by showStyledText in green at
                // 13sp, medium weight and centred.
                StyledText.from(buttonText).showStyledText(
                    colorGreen, 13.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )  }
        }
    }
}

package lanrolio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.text.TextItem.ClickableTextItem
import app.text.TextItem.PlainTextItem
import app.text.TextParts
import app.ui.loading.clickableWithRipple
import com.quasavik.androidapp.R
import y1.z_2

/**
 * Banner row with a leading image, a column holding a title and a subtitle that ends in a
 * clickable "how it works" link, and a trailing close icon. The two callbacks are invoked only
 * from the link and from the close icon. The caller's modifier is applied first, so the row fills
 * the width and its background shape surrounds the 16dp inner padding.
 */
@Composable
fun LanroLio(
   onCloseClick: () -> Unit,
   onClickHowItWorks: () -> Unit,
   modifier: Modifier,
) {
   Row(
      modifier = modifier
         .fillMaxWidth()
         .background(ColorPalette.bannerBackground, AppShapes.banner)
         .padding(16.dp),
   ) {
      IconImage(
         iconRes = R.drawable.image_nft,
         modifier = Modifier.size(24.dp)
      )
      Column(
         modifier = Modifier.padding(start = 8.dp).weight(1f),
         verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
         Text(
            text = stringResource(R.string.nft_banner_tip_title),
            color = ColorPalette.textPrimary,
            fontSize = 16.sp,
            fontWeight = z_2.H,
         )

         TextParts(
            textParts = listOf(
               PlainTextItem(
                  text = stringResource(R.string.nft_banner_tip_subtitle),
               ),
               ClickableTextItem(
                  text = ' '.plus(stringResource(R.string.how_it_works_)),
                  color = ColorPalette.accent,
                  fontWeight = z_2.H,
                  onClick = { onClickHowItWorks() }
               )
            ),
            color = ColorPalette.textPrimary,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 8.dp)
         )
      }

      // Unlike the leading image, this icon has no explicit size.
      IconImage(
         modifier = Modifier
            .clickableWithRipple { onCloseClick() },
         iconRes = R.drawable.ic_close
      )
   }
}

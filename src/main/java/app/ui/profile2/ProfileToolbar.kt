/*
 * Draws a toolbar with a title row, a badge when isVerified is set, and, unless isCentered, share
 * and settings icons with an optional dot on settings. The outer Row holds the title row and the
 * icons, and isCentered switches both the outer alignment and whether the title row stretches.
 */
package app.ui.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.VerifiedBadge
import app.design.ColorPalette.colorIvory
import app.design.roundShape
import app.toolbar.MyToolbar
import app.ui.common.styledLabel
import app.ui.icons.IconImage as drawIcon
import app.ui.loading.thenIf as addIf
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R
import y1.z_2

@Composable
fun toolbar(
  title: String,
  onSettingsClick: () -> Unit,
  showDivider: Boolean,
  onShareClick: () -> Unit,
  isVerified: Boolean,
  isCentered: Boolean
) {
  MyToolbar {
    Row(
      modifier = Modifier
        .align(if (isCentered) Alignment.Center else Alignment.CenterStart)
        .padding(horizontal = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // When not centered, weight(1f) lets the title row fill the width the icons leave, which
      // pushes the icons to the end.
      Row(
        modifier = Modifier.addIf(!isCentered) { weight(1f) },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f, false) lets a long title shrink so the badge stays visible, without forcing a
        // short title to fill the space.
        styledLabel(
          title,
          z_2.G,
          TextAlign.Start,
          Modifier.weight(1f, false)
        )

        if (isVerified) VerifiedBadge(Modifier.padding(start = 8.dp))
      }

      // When centered, both icons are left out, so only the title and badge show.
      if (!isCentered) {
        drawIcon(
          R.drawable.ic_share_v2,
          modifier = Modifier.padding(start = 16.dp)
            .createRoundClickable(20f, onShareClick)
        )
        // The Box lets the dot overlay the top end corner of the settings icon.
        Box(Modifier.padding(start = 16.dp), Alignment.TopStart) {
          Image(
            painterResource(R.drawable.ic_settings), null,
            Modifier.align(Alignment.Center).createRoundClickable(20f, onSettingsClick)
          )
          // Small dot in the top end corner of the settings icon
          if (showDivider) Box(
            Modifier.align(Alignment.TopEnd).background(colorIvory, roundShape).size(8.dp)
          )
        }
      }
    }
  }
}

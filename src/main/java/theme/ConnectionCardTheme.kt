package theme

import androidx.compose.foundation.shape.CircleShape
import app.design.ColorPalette

// The social accounts rows' (app.profile.edit.ConnectionCardsKt) badge dot and round action icon.
val BadgeColor = ColorPalette.colorRed
val BadgeShape = CircleShape
val IconBackground = ColorPalette.colorWhite
val IconShape = CircleShape
val IconTint = ColorPalette.colorWhite

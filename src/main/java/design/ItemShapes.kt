package design

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.design.Dimensions

/** The corners of a row in a rounded card (app/categories/ui MenuItem): the first row's top, the last row's bottom, a lone row all four (the card's 12dp). */
object ItemShapes {
    val firstItem = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    val lastItem = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
    val singleItem = Dimensions.cardShape
}

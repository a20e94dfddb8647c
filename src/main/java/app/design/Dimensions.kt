/*
 * Gathers the app's corner shapes in one object: RoundedCornerShape values at fixed dp radii,
 * shapes rounded on only some corners, and role names that alias them or CircleShape. Every entry
 * is a Shape, whatever its name says (spacing, padding, size), so it serves clipping, backgrounds
 * and borders rather than spacing.
 */
package app.design

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Dimensions {
    /**
     * At 1000.dp this is far above every other entry and is not a step in the spacing scale.
     */
    val unboundedSize = RoundedCornerShape(1000.dp)
    /**
     * Each spacingN rounds all four corners with an N.dp radius; spacing12, for example, uses
     * 12.dp.
     */
    val spacing6 = RoundedCornerShape(6.dp)
    val spacing8 = RoundedCornerShape(8.dp)
    val spacing10 = RoundedCornerShape(10.dp)
    val spacing12 = RoundedCornerShape(12.dp)
    val spacing14 = RoundedCornerShape(14.dp)
    val spacing15 = RoundedCornerShape(15.dp)
    val spacing16 = RoundedCornerShape(16.dp)
    val spacing24 = RoundedCornerShape(24.dp)
    val spacing30 = RoundedCornerShape(30.dp)

    /**
     * The named corners are rounded and the unnamed ones default to 0.dp, so chipPadding,
     * smallPadding and largePadding round only the top corners.
     */
    val chipPadding = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
    val smallPadding = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    /**
     * Positional arguments run topStart, topEnd, bottomEnd, bottomStart, so this rounds only the
     * bottom two corners, by 8.dp.
     */
    val smallPaddingEnd = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
    val largePadding = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
    val largePaddingEnd = RoundedCornerShape(0.dp, 0.dp, 14.dp, 14.dp)
    /**
     * rowPaddingEnd mirrors this: the 4.dp moves from the first argument to the third.
     */
    val rowPadding = RoundedCornerShape(4.dp, 24.dp, 24.dp, 24.dp)
    /**
     * Here the 4.dp lands on bottomEnd. Start and end follow layout direction, so in a
     * right-to-left layout both shapes swap sides.
     */
    val rowPaddingEnd = RoundedCornerShape(24.dp, 24.dp, 4.dp, 24.dp)

    // Role names the screens use for the shapes above.
    val card = spacing12
    val cardShape = spacing12
    /**
     * The JvmName avoids a getCard getter clash with card above.
     */
    @get:JvmName("getCardRole") val Card = spacing12
    val Button = spacing12
    val buttonShape = spacing12
    val itemShape = spacing12
    val container = spacing12
    val notice = spacing12
    val textField = spacing12
    val searchFieldShape = spacing12
    val listBackgroundShape = spacing12
    val rounded = spacing8
    val roundedShape = spacing8
    val roundedCorner = spacing8
    val cornerShape = spacing8
    val defaultShape = spacing8
    val RadiusMedium = spacing8
    val EL_ROUNDNESS_SHAPE = spacing8
    val placeholderShape = spacing8
    val linkShape = spacing8
    val labelShape = spacing8
    val iconBox = spacing8
    val thumbnail = spacing8
    val RadiusSmall = spacing6
    /**
     * The roles on unboundedSize use the 1000.dp radius, while badge, unlike badgeShape, is
     * CircleShape.
     */
    val chip = unboundedSize
    val chipShape = unboundedSize
    val tag = unboundedSize
    val counterShape = unboundedSize
    val badgeShape = unboundedSize
    val banner = spacing16
    val bannerShape = spacing16
    val shapeMessage = spacing16
    val avatar = CircleShape
    val avatarShape = CircleShape
    val circle = CircleShape
    val round = CircleShape
    val badge = CircleShape
    val clearIcon = CircleShape
    val closeButton = CircleShape
    val icon = CircleShape
    val iconShape = CircleShape
    val tagIcon = CircleShape
    val shapeAvatar = CircleShape
    val indicatorShape = CircleShape
    val size = CircleShape
    val startPadding = rowPadding
    val endPadding = rowPaddingEnd
    /**
     * Rounds the top two corners by 14.dp and leaves the bottom ones square.
     */
    val sheetShape = largePadding
}

/** A circle (Dimensions.size), as the profile toolbar's settings dot names it. */
val roundShape get() = Dimensions.size

/*
 * Modifier extensions for conditional chaining, shimmer placeholders, borders, overlays and click
 * handling with or without a ripple. The conditional helpers return the receiver unchanged when
 * their test fails, so a chain keeps its earlier modifiers. The click helpers are wrapped in
 * composed so each call site remembers its own MutableInteractionSource across recompositions.
 */
@file:JvmName("ModifierExtFunctions")
package app.ui.loading

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import androidx.compose.ui.graphics.Shape
import app.design.ColorPalette
import app.design.IconSizes

/**
 * then runs on the receiver, so its result must build on this; returning a fresh Modifier would
 * drop the earlier chain.
 */
fun Modifier.thenIf(condition: Boolean, then: Modifier.() -> Modifier) =
    if (condition) then() else this

fun Modifier.thenIfNotNull(value: Any?, then: Modifier.() -> Modifier) =
    if (value != null) then() else this

/**
 * While visible is true, an indigo block with a red shimmer covers the content; with visible
 * false, the content draws normally.
 */
fun Modifier.placeholder(visible: Boolean, shape: Shape) = placeholder(
    visible = visible,
    color = ColorPalette.colorIndigo,
    shape = shape,
    highlight = PlaceholderHighlight.shimmer(
        highlightColor = ColorPalette.colorRed,
        animationSpec = PlaceholderDefaults.shimmerAnimationSpec
    )
)

fun Modifier.clickableWithRipple(action: () -> Unit) = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        onClick = action
    )
}

/**
 * indication = null removes the visual press feedback, but the click still fires.
 */
fun Modifier.clickableWithoutRipple(action: () -> Unit) = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = action
    )
}

fun Modifier.createRoundClickable(
    radius: Dp = IconSizes.mediumSize.dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(radius = radius,bounded = false),
        enabled = enabled,
        onClick = onClick
    )
}

/** createRoundClickable with the action as the second argument. */
fun Modifier.createRoundClickable(radius: Dp, onClick: () -> Unit) = createRoundClickable(radius, true, onClick)

/** The same with the radius in dp as a plain number (the profile toolbar's icons). */
fun Modifier.createRoundClickable(radius: Float, onClick: () -> Unit) = createRoundClickable(radius.dp, true, onClick)

/**
 * Draws the content, then a soft green rect over its whole area on every draw. A null action still
 * makes the element clickable, but a click does nothing.
 */
fun Modifier.clickableWithOverlay(action: (() -> Unit)?) = drawWithContent {
    drawContent()
    drawRect(color = ColorPalette.colorGreenSoft)
}.clickableWithoutRipple {
    action?.invoke()
}

fun Modifier.sharedElement(share: Shape) = border(
    width = 1.dp,
    color = ColorPalette.colorRose,
    shape = share
)

/**
 * Exactly one of the two lambdas runs on the receiver, picked by condition.
 */
fun Modifier.ifElse(
    condition: Boolean,
    thenModifier: Modifier.() -> Modifier,
    elseModifier: Modifier.() -> Modifier
) = if (condition) {
    thenModifier()
} else {
    elseModifier()
}

/** clickableWithoutRipple with the modifier passed first, as the search toolbar's Cancel label calls it. */
@JvmName("clickableWithoutRippleOf")
fun clickableWithoutRipple(modifier: Modifier, action: () -> Unit) = modifier.clickableWithoutRipple(action)

/** A plain click (the card's like, comment and share icons); Compose's clickable plays no click sound. */
fun Modifier.clickableWithoutClickSound(onClick: () -> Unit) = clickable(onClick = onClick)

/*
 * Builds the app's Compose buttons. Button picks the inner content from the caller's ActiveState
 * and hands it to ButtonBackground. ButtonBackground draws either a Material button or a bordered
 * clickable Box, depending on the ButtonConfig subtype. ButtonText puts the label on one line and
 * shrinks its font until it fits. State flows one way: each recomposition reads State<ActiveState>
 * for colors, enabled flag and content, and a click reports the current value through onClick
 * without writing it back. ButtonContainer stacks buttons in a padded column, and the
 * single-expression Button overloads map other call shapes onto the main Button.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.design.ColorPalette.buttonBackgroundColor
import exoplayer.Style.StyleSpec
import app.resources.StringResource
import app.ui.loading.thenIf as addIf
import app.ui.loading.thenIfNotNull as addIfNotNull
import app.ui.loading.ifElse
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig

/**
 * The default state only reads initialState on first composition and is never written here. To see
 * changes from onClick, pass a state the caller updates.
 */
@Composable
fun Button(
    config: ButtonConfig = ButtonConfig.TextButtonConfig.SkipButtonConfig.instance,
    text: StringResource = config.getLabel(),
    onClick: (ActiveState) -> Unit = {},
    style: StyleSpec = config.getStyle() ?: StyleSpec.Zero,
    width: Dp? = null,
    minWidth: Dp? = null,
    horizontalPadding: Dp? = null,
    minHeight: Dp = 50.dp,
    height: Dp? = null,
    initialState: ActiveState = ActiveState.ACTIVE,
    state: State<ActiveState> = remember { mutableStateOf(initialState) },
    contentBefore: @Composable (() -> Unit)? = null,
    notActiveContent: @Composable () -> Unit = { ButtonText(text, style.color.copy(alpha = 0.5f), style.fontWeight, style.fontSize, Modifier) },
    modifier: Modifier = Modifier,
    cornerRadius: Dp? = null,
) {
    // The shape is a RoundedCornerShape with cornerRadius on every corner when a radius is given,
    // and AppShapes.Button otherwise; for example, cornerRadius = 8.dp rounds all four corners by
    // 8 dp.
    ButtonBackground(
        config,
        onClick,
        state,
        modifier,
        width,
        minWidth,
        horizontalPadding,
        minHeight,
        height,
        cornerRadius?.let { RoundedCornerShape(it) } ?: AppShapes.Button,
    ) {
        // Reading state.value inside this content lambda makes the label recompose when the caller
        // writes a new state. NOT_ACTIVE shows notActiveContent, which by default is the same text
        // at half the style colour's alpha. Every other state, LOCKED included, takes the else
        // branch.
        when (state.value) {
            ActiveState.NOT_ACTIVE -> notActiveContent()

            else -> {
                // contentBefore is emitted into the button's Row ahead of the text, so it comes
                // first in the row's order.
                contentBefore?.invoke()

                // Centering vertically keeps the label in line when contentBefore is taller than
                // the text.
                ButtonText(
                    text,
                    style.color,
                    style.fontWeight,
                    style.fontSize,
                    Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}

/**
 * Lays buttons out in a column: 12 dp gaps between them, centred both ways, inside 16 dp padding
 * on a Primary-coloured rectangle.
 */
@Composable
fun ButtonContainer(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.Primary, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * Draws the button frame for config and forwards each click as onStateChange(state.value), passing
 * the state as it is at click time rather than a next state. A TextButtonConfig gets a Material
 * button, a StyledButtonConfig gets a bordered Box, and any other config renders nothing, so
 * content is dropped.
 */
@Composable
fun ButtonBackground(
    config: ButtonConfig,
    onStateChange: (ActiveState) -> Unit = {},
    state: State<ActiveState>,
    modifier: Modifier,
    width: Dp? = null,
    minWidth: Dp?,
    horizontalPadding: Dp?,
    minHeight: Dp = 50.dp,
    height: Dp?,
    shape: Shape = AppShapes.Button,
    content: @Composable RowScope.() -> Unit,
) {
    when (config) {
        is ButtonConfig.TextButtonConfig -> {
            // Enabled and disabled backgrounds come from the same buttonBackgroundColor call, so a
            // LOCKED, and therefore disabled, button keeps the colour chosen for its state instead
            // of Material's disabled tint.
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonBackgroundColor(state.value, config),
                disabledBackgroundColor = buttonBackgroundColor(state.value, config),
            )
            // Only LOCKED disables the button; NOT_ACTIVE stays clickable and still reports its
            // state on click.
            val isEnabled = state.value != ActiveState.LOCKED

            // elevation = null removes the shadow. A null horizontalPadding gives 0 dp content
            // padding, which replaces Material's default horizontal padding rather than falling
            // back to it.
            MaterialButton(
                onClick = { onStateChange(state.value) },
                modifier = modifier
                    .addIfNotNull(height) { this.height(height!!) }
                    .heightIn(min = minHeight)
                    .addIfNotNull(width) { this.width(width!!) }
                    .addIfNotNull(minWidth) { this.widthIn(min = minWidth!!) }
                    // Without an explicit width the button stretches to the available width
                    .addIf(width == null && minWidth == null) { fillMaxWidth() },
                enabled = isEnabled,
                elevation = null,
                shape = shape,
                colors = colors,
                contentPadding = PaddingValues(horizontal = horizontalPadding ?: 0.dp),
                content = content,
            )
        }

        is ButtonConfig.StyledButtonConfig -> {
            // Remembered so the press interaction survives recomposition; the ripple below reads
            // from it.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple()

            // Unlike the Material branch, this one ignores minWidth and horizontalPadding, and it
            // fills the width whenever width is null. The border is drawn before clip, and clip
            // then keeps the ripple inside the shape.
            Box(
                modifier = modifier
                    .addIfNotNull(height) { this.height(height!!) }
                    .heightIn(min = minHeight)
                    .ifElse(
                        width == null,
                        { fillMaxWidth() },
                        { this.width(width!!) },
                    )
                    .border(2.dp, ColorPalette.Border, shape)
                    .clip(shape)
                    // A locked button doesn't react to clicks
                    .addIf(state.value != ActiveState.LOCKED) {
                        // The click reports state.value as read when the click happens, not when
                        // the modifier was built.
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                        ) { onStateChange(state.value) }
                    }
            ) {
                // The Row is centred in the Box, so the content sits in the middle whatever height
                // and width the Box ends up with.
                Row(modifier = Modifier.align(Alignment.Center)) {
                    content()
                }
            }
        }

        else -> {}
    }
}

/**
 * Draws one line of text that shrinks to fit. Each layout that overflows the width cuts the size
 * by 10% and lays it out again, and drawing is suppressed until a layout fits. A null color falls
 * back to ColorPalette.Primary.
 */
@Composable
fun ButtonText(
    text: StringResource,
    color: Color? = ColorPalette.Primary,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = 17.sp,
    modifier: Modifier,
) {
    // Remembered without a key, so the size starts at fontSize on first composition and then keeps
    // whatever the shrinking loop has reached.
    val textSize = remember { mutableStateOf(fontSize) }
    val readyToDraw = remember { mutableStateOf(false) }

    // Shrinks the font until the text fits on one line and draws it only once it fits
    Text(
        text = text.resolve(),
        modifier = modifier.drawWithContent {
            // Skipping drawContent hides the intermediate oversized layouts, so the user sees only
            // the size that fits.
            if (readyToDraw.value) drawContent()
        },
        color = color ?: ColorPalette.Primary,
        fontSize = textSize.value,
        fontWeight = fontWeight,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // Writing the state triggers another layout at the smaller size; with the default,
                // 17 sp becomes 15.3 sp, then 13.77 sp, and so on until the text no longer
                // overflows.
                textSize.value = textSize.value * 0.9f
            } else {
                // Once set, this flag stays true, so later layouts draw immediately.
                readyToDraw.value = true
            }
        },
    )
}

/** The form the plan card (app.membership3.renderPlanCard) calls: [label] on the button, [height] in dp. */
@Composable
fun Button(config: ButtonConfig, onClick: (ActiveState) -> Unit, label: StringResource, height: Int, modifier: Modifier = Modifier) =
    Button(config = config, text = label, onClick = onClick, height = height.dp, modifier = modifier)

/** [Button] in the empty states' form (app.membership7): [padding] is its horizontal padding. */
@Composable
fun Button(modifier: Modifier, text: StringResource, onClick: (ActiveState) -> Unit, width: Dp, height: Dp, padding: Dp) =
    Button(text = text, onClick = onClick, width = width, height = height, horizontalPadding = padding, modifier = modifier)

/** Button as the creator's memberships screen (app.membership2) calls it: [title] on it, [trailingIcon] beside it. */
@Composable
fun Button(config: ButtonConfig, title: StringResource, onClick: () -> Unit, height: Dp, trailingIcon: @Composable () -> Unit, modifier: Modifier = Modifier) =
    Button(config = config, text = title, onClick = { onClick() }, height = height, contentBefore = trailingIcon, modifier = modifier)

/** [Button] showing one of the shared configs as it is (the design-system screen's button samples). */
@Composable
fun Button(instance: ButtonConfig) = Button(config = instance)

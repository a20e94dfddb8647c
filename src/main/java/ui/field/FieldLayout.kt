/*
 * Centres a Button inside a Box with 16dp padding on every side and forwards the field's settings
 * to it. With no arguments, the button uses SkipButtonConfig.instance, and that config supplies
 * the label. The float width becomes the button's minHeight in dp, so the default 50f gives 50.dp.
 * The button's state is remembered once from active, so a later change to active does not reset a
 * state that is already remembered.
 */
package ui.field

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import app.ui.state.ButtonConfig.TextButtonConfig.SkipButtonConfig
import app.content.Button
import app.resources.StringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp as e
import androidx.compose.ui.unit.dp
import exoplayer.Style.StyleSpec

@Composable
fun LabeledField(
    config: ButtonConfig = SkipButtonConfig.instance,
    label: StringResource = config.getLabel(),
    onStateChange: (ActiveState) -> Unit = IgnoreStateChange,
    style: StyleSpec = StyleSpec.Default,
    extra1: e? = null,
    width: Float = 50f,
    extra2: e? = null,
    active: ActiveState = ActiveState.NOT_ACTIVE,
    state: State<ActiveState> = remember { mutableStateOf(active) },
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
) {
    Box(modifier = modifier.padding(16.dp)) {
        // config, label, onStateChange, style and extra1 are passed by position, so their order
        // must match Button's parameters.
        Button(
            config,
            label,
            onStateChange,
            style,
            extra1,
            minHeight = width.dp,
            height = extra2,
            initialState = active,
            state = state,
            modifier = rowModifier.align(Alignment.Center)
        )
    }
}


/**
 * Default that ignores state changes, leaving the button's own state handling untouched.
 */
private object IgnoreStateChange : (ActiveState) -> Unit {
    override fun invoke(p1: ActiveState) {
    }

}

package app.ui.loading

import androidx.compose.ui.Modifier

/** The modifier helpers under their file's class name, as the request screen's header (compiled form) calls them. */
object ModifierExtKt {
    /** Taps call [action] only when [clickable]. */
    fun clickableIf(modifier: Modifier, clickable: Boolean, action: () -> Unit): Modifier =
        if (clickable) modifier.clickableWithRipple(action) else modifier

    fun noRippleClickable(modifier: Modifier, scale: Float, action: () -> Unit): Modifier = modifier.clickableWithoutRipple(action)
}

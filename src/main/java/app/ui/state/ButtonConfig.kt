package app.ui.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette
import exoplayer.Style
import app.resources.StringResource
import y1.z_2

/**
 * Base configuration class for button types.
 * Defines a label, an optional style and the three values of [TimingSource].
 */
abstract class ButtonConfig(label: StringResource) : TimingSource {

    companion object {
        const val defaultIndex = 0
    }

    /** The screen's main action in the default look (the creator's "add new membership"): the primary (Skip) config. */
    object Primary {
        val Default: ButtonConfig get() = TextButtonConfig.SkipButtonConfig
    }

    /** The secondary look in its sizes (the profile's "view all offers"): the light styled config. */
    object Secondary {
        object Size {
            val Medium: ButtonConfig get() = StyledButtonConfig.CancelFilledButtonConfig
        }
    }

    /**
     * The button's label as a string resource.
     */
    abstract fun getLabel(): StringResource

    /**
     * The optional visual style specification for the button.
     */
    abstract fun getStyle(): Style.StyleSpec?

    /**
     * Button configuration with a resource label and a style.
     *
     * @property label The button label as a string resource.
     * @property style The style to apply to the button.
     */
    abstract class StyledButtonConfig(
        private val label: StringResource.Resource,
        private val style: Style.StyleSpec
    ) : ButtonConfig(label) {

        // The base constructor does not keep its label parameter, so each subclass stores and
        // returns its own copy.
        override fun getLabel(): StringResource = label
        // The style is never null here, so the return type is narrowed to a non-null StyleSpec.
        override fun getStyle(): Style.StyleSpec = style

        /**
         * Cancel button with the light style; all three values are [ColorPalette.colorOrange].
         */
        object CancelFilledButtonConfig : StyledButtonConfig(
            label = StringResource.Resource(R.string.cancel),
            style = Style.StyleSpec.Light
        ) {
                /**
                 * The one shared instance (the object itself); callers reuse it rather than
                 * constructing their own.
                 */
                val instance get() = this

            /**
             * All three values are the same, so enter, exit and hold do not differ for this
             * button.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorOrange
            override fun getExitDelay(): Color = ColorPalette.colorOrange
            override fun getHoldDelay(): Color = ColorPalette.colorOrange
        }

        /**
         * Cancel button with the default style; all three values are [ColorPalette.colorOrange].
         */
        object DismissFilledButtonConfig : StyledButtonConfig(
            label = StringResource.Resource(R.string.cancel),
            style = Style.StyleSpec.Default
        ) {
                val instance get() = this

            /**
             * These are the same values as CancelFilledButtonConfig; only the style differs.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorOrange
            override fun getExitDelay(): Color = ColorPalette.colorOrange
            override fun getHoldDelay(): Color = ColorPalette.colorOrange
        }

    }

    /**
     * Button configuration with an optional style.
     *
     * @property label The button label as a string resource.
     * @property style An optional style to apply to the button.
     */
    abstract class TextButtonConfig(
        private val label: StringResource,
        private val style: Style.StyleSpec?
    ) : ButtonConfig(label) {

        override fun getLabel(): StringResource = label
        /**
         * The style may be null, and callers must handle a button without a style.
         */
        override fun getStyle(): Style.StyleSpec? = style

        /**
         * Close button without a style.
         */
        object CloseButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.close),
            style = null
        ) {
                val instance get() = this

            /**
             * The enter value differs from the exit and hold values, which are equal to each
             * other.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorGreen
            override fun getHoldDelay(): Color = ColorPalette.colorGreen
        }

        /**
         * Close button with the regular style.
         */
        object CloseTextButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.close),
            style = Style.StyleSpec.Regular
        ) {
                val instance get() = this

            /**
             * The enter value is the same as in CloseButtonConfig, while exit and hold use orange
             * instead of green.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorOrange
            override fun getHoldDelay(): Color = ColorPalette.colorOrange
        }

        /**
         * A button without a style that returns [delay] for all three values.
         *
         * @param btnText The button label.
         * */
        class DelayedButtonConfig(
            btnText: StringResource.TitleModel,
            private val delay : Color
        ) : TextButtonConfig(label = btnText, style = null) {
            /**
             * There is no shared instance because the delay is chosen per construction. The one
             * delay value is returned for all three values.
             */
            override fun getEnterDelay(): Color = delay
            override fun getExitDelay(): Color = delay
            override fun getHoldDelay(): Color = delay
        }

        /**
         * Skip button without a style.
         */
        object SkipButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.skip),
            style = null
        ) {
                val instance get() = this

            /**
             * All three values differ. SkipStyledButtonConfig and SkipCustomButtonConfig repeat
             * this same triple.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorPale
            override fun getHoldDelay(): Color = ColorPalette.colorIvory
        }

        /**
         * Cancel button without a style.
         */
        object CancelTextButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.cancel),
            style = null
        ) {
                val instance get() = this

            /**
             * The enter value is silver, and exit and hold are both rose.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorRose
            override fun getHoldDelay(): Color = ColorPalette.colorRose
        }

        /**
         * Skip button using bold styling.
         */
        object SkipStyledButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.skip),
            style = Style.StyleSpec.Bold
        ) {
                val instance get() = this

            /**
             * This is the same triple as SkipButtonConfig; only the bold style differs.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorPale
            override fun getHoldDelay(): Color = ColorPalette.colorIvory
        }

        /**
         * Skip button using a custom style spec with 15sp text.
         */
        object SkipCustomButtonConfig : TextButtonConfig(
            label = StringResource.Resource(R.string.skip),
            style = Style.StyleSpec(
                color = ColorPalette.colorGreenDark,
                fontSize = 15.sp,
                fontWeight = z_2.G
            )
        ) {
                val instance get() = this

            /**
             * This is the same triple as the other skip buttons; only the custom 15sp style
             * differs.
             */
            override fun getEnterDelay(): Color = ColorPalette.colorSilver
            override fun getExitDelay(): Color = ColorPalette.colorPale
            override fun getHoldDelay(): Color = ColorPalette.colorIvory
        }

    }

}

package app.ui.validation

import com.quasavik.androidapp.R
import app.resources.StringResource

/**
 * Represents the error state of an input field in the UI.
 *
 * Use this sealed type to pass either a localized text error or indicate no error.
 */
sealed class InputError {
    class TextInputError(val message: StringResource) : InputError() {
        /**
         * Plain text is wrapped with StringResource.fromText, so both constructors end up holding
         * a StringResource.
         */
        constructor(errorText: String) : this(StringResource.fromText(errorText))

        /** [message] under the name the phone screen's country label reads. */
        val text: StringResource get() = message

        companion object {
            // One shared instance is built once with the companion, and its message comes from a
            // string resource.
            val passwordsNotEqual: TextInputError = TextInputError(StringResource.fromRes(R.string.passwords_not_equal))
        }
    }

    /**
     * Represents the absence of an input error.
     */
    object NoInputError : InputError() {
        /** The object under the name the change-password screen reads it by. */
        val instance: NoInputError get() = this
    }
}

/** [InputError.TextInputError] under the name the reset-password step imports. */
typealias TextInputError = InputError.TextInputError

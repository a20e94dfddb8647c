/*
 * Each constant fixes one form field's label, keyboard and input rules. The constructor defaults
 * give a Next-action keyboard, no length limit, an optional field, no extra trailing control, no
 * filtered characters, no country picker or icon, the label reused as placeholder and a plain
 * Modifier. The four private getters at the end build the shared keyboards. Because they are
 * getters, every read makes a new KeyboardOptions, and the enum constants can read them without
 * depending on when file-level values are set.
 */
package app.validation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.ui.input.CountryPickerState
import com.quasavik.androidapp.R

/**
 * The kinds of text input the app's forms show: hint texts, keyboard, length limit and the characters
 * InputText/FilteredTextField strip from each edit. [isClearable] is true where the field brings its own
 * trailing control (password eye, amount), so InputText adds no clear button there.
 */
enum class InputFieldType(
    @StringRes val labelRes: Int,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    val maxLength: Int? = null,
    val isRequired: Boolean = false,
    val isClearable: Boolean = false,
    val allowedChars: String? = null,
    val countryPickerState: CountryPickerState? = null,
    @DrawableRes val iconRes: Int? = null,
    @StringRes val placeholderRes: Int = labelRes,
    val fieldModifier: Modifier = Modifier
) {
    /**
     * Takes every default.
     */
    Empty(R.string.empty),
    /**
     * Same allowedChars, a single space, as NICKNAME, PROMO_CODE and DebugCustomServer.
     */
    EMAIL(R.string.input_email, KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), isRequired = true, allowedChars = " "),
    /**
     * All six password kinds are required and clearable and share passwordKeyboard. They differ
     * only in their label.
     */
    PASSWORD(R.string.input_password, passwordKeyboard, isRequired = true, isClearable = true),
    /**
     * Same label and settings as PASSWORD; only the constant differs.
     */
    CREATE_PASSWORD(R.string.input_password, passwordKeyboard, isRequired = true, isClearable = true),
    REPEAT_PASSWORD(R.string.input_repeat_password, passwordKeyboard, isRequired = true, isClearable = true),
    CURRENT_PASSWORD(R.string.input_current_password, passwordKeyboard, isRequired = true, isClearable = true),
    NEW_PASSWORD(R.string.input_new_password, passwordKeyboard, isRequired = true, isClearable = true),
    /**
     * Reuses REPEAT_PASSWORD's label text.
     */
    REPEAT_NEW_PASSWORD(R.string.input_repeat_password, passwordKeyboard, isRequired = true, isClearable = true),
    /**
     * maxLength 30 caps both name fields; NAME is required, LAST_NAME optional.
     */
    NAME(R.string.input_name, wordsKeyboard, maxLength = 30, isRequired = true),
    LAST_NAME(R.string.input_last_name, wordsKeyboard, maxLength = 30),
    /**
     * Passes no keyboard, so it gets the default Next keyboard without NAME's word capitalisation.
     */
    NICKNAME(R.string.input_nickname, maxLength = 30, isRequired = true, allowedChars = " "),
    /**
     * sentencesKeyboard sets no imeAction, so this keyboard takes the KeyboardOptions default
     * action rather than Next.
     */
    ABOUT(R.string.tell_us_more_about_yourself, sentencesKeyboard),
    /**
     * The only kind with a country picker, starting at CountryPickerState.Empty. Done as the
     * action makes this the form's last field.
     */
    PHONE_NUMBER(R.string.bind_phone_add_your_number, KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done), isRequired = true, allowedChars = " -()", countryPickerState = CountryPickerState.Empty),
    /**
     * Characters capitalisation brings letters up in upper case.
     */
    PROMO_CODE(R.string.your_code, KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done), isRequired = true, allowedChars = " "),
    /**
     * AMOUNT and AMOUNT_TO_WITHDRAWAL carry identical settings.
     */
    AMOUNT(R.string.input_amount, amountKeyboard, isRequired = true, isClearable = true, allowedChars = " -,"),
    AMOUNT_TO_WITHDRAWAL(R.string.input_amount, amountKeyboard, isRequired = true, isClearable = true, allowedChars = " -,"),
    REQUEST_TEXT(R.string.describe_your_request, sentencesKeyboard, isRequired = true),
    CREATE_MEDIA_RESPONSE_TEXT(R.string.your_comment_here, sentencesKeyboard),
    CHAT_NAME(R.string.whats_chat_topic, sentencesKeyboard, isRequired = true),
    ChatGarmeBex(R.string.input_message, sentencesKeyboard),
    DescribeReasonOfReject(R.string.describe_reject_reason, sentencesKeyboard, isRequired = true),
    EnterDetails(R.string.please_describe_reason_for_report, sentencesKeyboard),
    /**
     * Uri keyboard and optional, unlike most kinds here that set Done.
     */
    DebugCustomServer(R.string.debug_add_server, KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done), allowedChars = " "),
    BenefitName(R.string.input_benefit_name, sentencesKeyboard, isRequired = true),
    MembershipName(R.string.input_membership_name, sentencesKeyboard, isRequired = true),
    MembershipDescription(R.string.description, sentencesKeyboard),
    /**
     * MembershipPrice and OfferPrice repeat AMOUNT's settings under the price label.
     */
    MembershipPrice(R.string.price, amountKeyboard, isRequired = true, isClearable = true, allowedChars = " -,"),
    OfferName(R.string.offer_name, sentencesKeyboard, isRequired = true),
    OfferDescription(R.string.description, sentencesKeyboard),
    OfferPrice(R.string.price, amountKeyboard, isRequired = true, isClearable = true, allowedChars = " -,");
}

/**
 * Password keyboard with Next as its action.
 */
private val passwordKeyboard get() = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
private val wordsKeyboard get() = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next)
/**
 * Sentence capitalisation with no imeAction set.
 */
private val sentencesKeyboard get() = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
/**
 * Decimal keyboard with Done as its action.
 */
private val amountKeyboard get() = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)

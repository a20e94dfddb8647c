/*
 * Names two card setting modes: HiddenIconAndText and SettingButton.
 */
package app.cards

enum class CardSettingMode {
    HiddenIconAndText,
    SettingButton
}

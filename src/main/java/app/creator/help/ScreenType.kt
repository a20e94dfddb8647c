/*
 * Selects which group of HelpItem entries a help screen shows.
 */
package app.creator.help

enum class ScreenType {
    ForCreator,
    MediaForFun,
    ChatForFun
}

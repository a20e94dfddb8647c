/*
 * Lists six kinds of navigation, with no behaviour attached here.
 */
package app.navigation2

enum class NavigationType {
    NavigateTo,
    NewRootScreen,
    GlobalNewRootScreen,
    Replace,
    BackTo,
    NavigateToTab
}

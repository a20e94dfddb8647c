/** The code screen's types under the names its package uses them by. */
package app.auth.screen

typealias ScreenType = AuthScreen.ScreenType

typealias ResendState = AuthScreen.ResendState

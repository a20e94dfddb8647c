/** Cicerone's navigation types under the names the app's navigation code imports them by (app.router). */
package app.router

typealias Command = com.github.terrakok.cicerone.Command
typealias Forward = com.github.terrakok.cicerone.Forward
typealias Replace = com.github.terrakok.cicerone.Replace
typealias Back = com.github.terrakok.cicerone.Back
typealias BackTo = com.github.terrakok.cicerone.BackTo
typealias CommandExecutor = com.github.terrakok.cicerone.Navigator

/** A Cicerone screen whose key is [key]. */
interface Screen : com.github.terrakok.cicerone.Screen {
    val key: String
    override val screenKey: String get() = key
}

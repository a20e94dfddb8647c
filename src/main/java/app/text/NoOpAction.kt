/*
 * Holds one shared callback that does nothing, used as HelpText's default.
 */
package app.text

val NoOpAction: () -> Unit = {}

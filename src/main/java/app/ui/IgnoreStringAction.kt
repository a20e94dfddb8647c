/*
 * A string callback that discards its argument and does nothing.
 */
package app.ui

val IgnoreStringAction: (String) -> Unit = {}

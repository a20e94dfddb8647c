/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.ui

val NoOpAction: () -> Unit = {}

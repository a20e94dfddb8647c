/*
 * Shared no-argument lambda whose calls have no effect.
 */
package app.ui

val NoOpCallback: () -> Unit = {}

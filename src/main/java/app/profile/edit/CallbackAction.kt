/*
 * Wraps a no-argument callback and forwards every invocation straight to it.
 */
package app.profile.edit

private class CallbackAction(val callback: () -> Unit) : () -> Unit by callback

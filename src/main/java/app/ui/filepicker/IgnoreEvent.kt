/*
 * Default event handler that drops every picker event.
 */
package app.ui.filepicker

val IgnoreEvent: (FilePickerEvent) -> Unit = {}

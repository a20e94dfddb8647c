package app.ui.validation

/** [resultFor] called on the server's messages for one field. */
fun List<String>.resultFor(): InputError = resultFor(this)

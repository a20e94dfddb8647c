package app.util

/** A display name as an analytics event name part: lower case, words joined by "_". */
fun String.normalize(): String = lowercase().trim().replace(' ', '_')

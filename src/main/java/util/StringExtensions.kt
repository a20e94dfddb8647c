package util

/** True when the string is neither null nor empty (the negation of the standard isNullOrEmpty). */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

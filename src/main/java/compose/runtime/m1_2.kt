package compose.runtime

/** Compose's MutableState under its scrambled name. */
typealias m1_2<T> = androidx.compose.runtime.MutableState<T>

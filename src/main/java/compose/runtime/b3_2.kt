package compose.runtime

/** Compose's State under its scrambled name. */
typealias b3_2<T> = androidx.compose.runtime.State<T>

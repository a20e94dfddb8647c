package compose.runtime

/** androidx.compose.runtime.Composer under the scrambled name compose.runtime.h_2 the recovered code uses. */
typealias h_2 = androidx.compose.runtime.Composer

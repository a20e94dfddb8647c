// The scrambled name compiled-form code gives the composition locals of CompositionLocalsKt that inline layouts read.
package androidx.compose.ui.platform

object p1_2 {
    val e_3 = LocalDensity
    val k_3 = LocalLayoutDirection
    val p_3 = LocalViewConfiguration
}

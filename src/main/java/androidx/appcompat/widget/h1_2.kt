// The scrambled name compiled-form code gives the closing of an inline layout's groups (an outline of its ends).
package androidx.appcompat.widget

import androidx.compose.runtime.Composer
import h0.W

object h1_2 {
    /** The four ends in order, each endNode when its flag is set, else endReplaceableGroup. */
    fun d(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.W(first)
        composer.W(second)
        composer.W(third)
        composer.W(fourth)
    }
}

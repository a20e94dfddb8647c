// The scrambled names compiled-form code gives the Composer's group end (W), consume (D), its reusing switch (x) and the restart
// scope's block (d). Each hands on to the real member.
package h0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

/** The end of a group: endNode for a node's group, else endReplaceableGroup. */
fun Composer.W(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** consume. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> Composer.D(local: CompositionLocal<T>): T = consume(local)

/** Reusing on or off: enableReusing / disableReusing. */
var Composer.x: Boolean
    get() = error("write-only")
    set(value) = if (value) enableReusing() else disableReusing()

/** updateScope: the block that recomposes the scope. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

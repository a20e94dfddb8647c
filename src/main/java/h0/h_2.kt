// The scrambled names compiled-form code gives the Composer's members it calls and the restart scope's block (d).
// Each hands on to the real member.
package h0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

/** startRestartGroup. */
fun Composer.q(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup. */
fun Composer.Z(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceableGroup. */
fun Composer.f(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup. */
fun Composer.I() = endReplaceableGroup()

/** The end of a group: endNode for a node's group, else endReplaceableGroup. */
fun Composer.W(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** changed. */
fun Composer.K(value: Any?): Boolean = changed(value)

/** changedInstance. */
fun Composer.m(value: Any?): Boolean = changedInstance(value)

/** skipping. */
fun Composer.t(): Boolean = skipping

/** skipToGroupEnd. */
fun Composer.y() = skipToGroupEnd()

/** rememberedValue. */
fun Composer.g(): Any? = rememberedValue()

/** rememberedValue. */
fun Composer.g0(): Any? = rememberedValue()

/** updateRememberedValue. */
fun Composer.E(value: Any?) = updateRememberedValue(value)

/** updateRememberedValue. */
fun Composer.M0(value: Any?) = updateRememberedValue(value)

/** consume. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> Composer.D(local: CompositionLocal<T>): T = consume(local)

/** startReusableNode. */
fun Composer.s() = startReusableNode()

/** createNode. */
fun <T> Composer.z(factory: () -> T) = createNode(factory)

/** useNode. */
fun Composer.C() = useNode()

/** inserting. */
val Composer.L: Boolean get() = inserting

/** applier. */
val Composer.a: Applier<*> get() = applier

/** Reusing on or off: enableReusing / disableReusing. */
var Composer.x: Boolean
    get() = error("write-only")
    set(value) = if (value) enableReusing() else disableReusing()

/** updateScope: the block that recomposes the scope. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

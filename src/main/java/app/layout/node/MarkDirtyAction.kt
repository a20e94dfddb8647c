/*
 * A no-argument function object; each call sets needsRelayout on the owner's measure pass
 * delegate.
 */
package app.layout.node

import kotlin.jvm.internal.Lambda

class MarkDirtyAction(private val owner: LayoutNode) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val delegate = owner.layoutDelegate
        delegate.measurePassDelegate.needsRelayout = true
    }
}

/*
 * Wraps another zero-argument callback and forwards each call to it unchanged.
 */
package app.offers.ui

import kotlin.jvm.internal.Lambda

class UnitCallback(private val callback: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = callback.invoke()
}

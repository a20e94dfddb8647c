package app.scope

import app.inject.InstanceProvider

/** A provider that builds its instance once, on first use, and hands out that one afterwards. */
class ScopedProvider<T> private constructor(delegate: InstanceProvider<T>) : InstanceProvider<T> {
    private val instance by lazy { delegate.get() }

    override fun get(): T = instance

    companion object {
        fun <T> of(delegate: InstanceProvider<T>): InstanceProvider<T> = ScopedProvider(delegate)
    }
}

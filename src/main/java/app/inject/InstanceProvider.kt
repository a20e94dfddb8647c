package app.inject

/** Supplies an instance of T: the wiring's provider type, a javax.inject.Provider (what Hilt's view-model map holds). */
interface InstanceProvider<T> : javax.inject.Provider<T> {
    override fun get(): T
}

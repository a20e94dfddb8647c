package app.inject

/** Supplies an instance of T (the wiring's provider type, as javax.inject.Provider). */
interface InstanceProvider<T> {
    fun get(): T
}

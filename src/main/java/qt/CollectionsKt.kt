package qt

/** Kotlin's toMutableList under the scrambled name qt.q1 the recovered code uses (app.subscription.ToggleTier). */
fun <T> Collection<T>.q1(): MutableList<T> = toMutableList()

package qt

/** Kotlin's toMutableList and toList under the scrambled names qt.q1 and qt.V0 the recovered code uses (app.subscription.ToggleTier, CustomCommunicationCreator). */
fun <T> Collection<T>.q1(): MutableList<T> = toMutableList()

fun <T> Iterable<T>.V0(): List<T> = toList()

package app.navigation

/**
 * Builds a non-null result of type R from a non-null argument of type A.
 */
interface ScreenFactory<A: Any, R: Any> {
    fun create(argument: A): R
}

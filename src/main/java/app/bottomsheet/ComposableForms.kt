// Joins the two forms sheet and dialog content comes in: @Composable functions, and compiled form (host, Composer, changed).
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
private fun <R> unsafeCast(value: Any?): R = value as R

/** Content in compiled form, taken where a @Composable (T) -> Unit is expected: at run time the two are one type. */
fun <T> composable(content: Function3<T, Composer, Int, *>): @Composable (T) -> Unit = unsafeCast(content)

/** The same for content taking a second value (a lazy list's item). */
fun <T, A> composableItem(content: Function4<T, A, Composer, Int, *>): @Composable T.(A) -> Unit = unsafeCast(content)

/** Runs composable content from compiled-form code, with the composer that code holds. */
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    unsafeCast<(Composer, Int) -> Unit>(content)(composer, changed)

/** Runs composable code that returns a value (a remembered State...) from compiled-form code. */
fun <R> composeValue(composer: Composer, changed: Int, content: @Composable () -> R): R =
    unsafeCast<(Composer, Int) -> R>(content)(composer, changed)

package functions

import pt.a_2

/**
 * Zero-argument form; its result type R is the one given to a_2.
 */
interface Function0<out R> : a_2<R> {

	abstract operator fun invoke(): R
}

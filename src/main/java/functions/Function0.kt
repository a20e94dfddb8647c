package functions


/**
 * Zero-argument form; its result type R is the one given to Function.
 */
interface Function0<out R> : Function<R> {

	abstract operator fun invoke(): R
}

/*
 * Single-argument callable type: invoke takes a P1 and returns R.
 */
package functions


interface Function1<in P1, out R> : Function<R> {

	abstract operator fun invoke(arg1:P1): R

}

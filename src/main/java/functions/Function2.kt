/*
 * Two-argument callable type: invoke takes P1 and P2 and returns R.
 */
package functions


interface Function2<in P1, in P2, out R> : Function<R> {

	abstract operator fun invoke(arg1:P1 , arg2:P2): R

}

/*
 * Three-argument callable type: invoke takes P1 through P3 and returns R.
 */
package functions


interface Function3<in P1, in P2, in P3, out R> : Function<R> {

	abstract operator fun invoke(arg1:P1 , arg2:P2 , arg3:P3): R

}

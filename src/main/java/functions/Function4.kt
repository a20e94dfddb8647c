/*
 * Four-argument callable type: invoke takes P1 through P4 and returns R.
 */
package functions


interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R> {

	abstract operator fun invoke(arg1:P1 , arg2:P2 , arg3:P3 , arg4:P4): R

}

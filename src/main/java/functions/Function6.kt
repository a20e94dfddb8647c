package functions

import androidx.compose.runtime.Composer

/**
 * Implementations receive Composer and a nullable Int as the fifth and sixth arguments.
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R> {

	abstract operator fun invoke(arg1:P1 , arg2:P2 , arg3:P3 , arg4:P4 , arg5:Composer , arg6:Int?): R

}

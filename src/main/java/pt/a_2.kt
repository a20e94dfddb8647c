package pt

/** kotlin.Function under the scrambled name pt.a_2 the recovered code uses. */
typealias a_2<R> = kotlin.Function<R>

/*
 * Swapping the arguments gives descending order. reversed() hands back NaturalOrder.
 */
package util.sorting

internal object ReverseNaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrder
    }
}

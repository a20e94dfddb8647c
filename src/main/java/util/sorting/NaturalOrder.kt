/*
 * Sorts ascending by each element's own compareTo. reversed() returns the ReverseNaturalOrder
 * singleton.
 */
package util.sorting

internal object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseNaturalOrder
    }
}

// The scrambled name compiled-form code gives paging-compose's LazyPagingItems.
package y3

typealias a_2<T> = androidx.paging.compose.LazyPagingItems<T>

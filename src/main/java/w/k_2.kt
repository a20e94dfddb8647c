// The scrambled name compiled-form code gives the toolbar's content scope.
package w

typealias k_2 = androidx.compose.foundation.layout.BoxScope

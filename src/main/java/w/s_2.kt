// The scrambled name compiled-form code gives a column's content scope (app.membership6's bottom-bar buttons).
package w

typealias s_2 = androidx.compose.foundation.layout.ColumnScope

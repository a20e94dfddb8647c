// The scrambled name compiled-form code gives Compose's LayoutCoordinates (the profile's tip anchors).
package l1

typealias o = androidx.compose.ui.layout.LayoutCoordinates

// The app's page-key helper that the recovered page sources import under the scrambled package a2.
package a2

/** This key moved by delta pages, e.g. 3.offsetBy(-1) is 2. */
fun Int.offsetBy(delta: Int): Int = this + delta

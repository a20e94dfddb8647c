// The app's check that a sign-in answer carried a token, as the other token checks make it (cu.k_2.n).
package app.text

fun String?.isValidToken(): Boolean = cu.k_2.n(this)

/*
 * Pairs a name with a flag, with equality by value.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)

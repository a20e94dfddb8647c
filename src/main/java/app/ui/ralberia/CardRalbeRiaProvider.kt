/*
 * Returns the request-card state for a given list position.
 */
package app.ui.ralberia

interface CardRalbeRiaProvider {
    fun getCardRalbeRia(position: Int): RequestCardRalbeRiaState
}

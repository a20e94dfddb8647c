/*
 * Maps a country to its display text using its toString result.
 */
package app.discover

import app.model.CountryResponse

object ContentToStringMapper : Function1<CountryResponse, String> {
    override fun invoke(country: CountryResponse) = country.toString()
}

package app.model

import af.b_2
import java.io.Serializable

/**
 * Represents a country on the remote backend server
 */
data class CountryResponse(

    @b_2("id") var id: Int,

    @b_2("sortname") var sortName: String? = null,
    @b_2("name") var name: String? = null,

    @b_2("phonecode") var phoneCode: Int? = null

) : Serializable

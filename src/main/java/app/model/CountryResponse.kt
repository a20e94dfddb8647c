package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a country on the remote backend server
 */
data class CountryResponse(

    @SerializedName("id") var id: Int,

    @SerializedName("sortname") var sortName: String? = null,
    @SerializedName("name") var name: String? = null,

    @SerializedName("phonecode") var phoneCode: Int? = null

) : Serializable

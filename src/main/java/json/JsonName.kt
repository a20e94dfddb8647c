package json

/** The JSON field name of a property: Gson's SerializedName under the name the models import. */
typealias JsonName = com.google.gson.annotations.SerializedName

package af

/** Gson's SerializedName under its scrambled name. */
typealias b_2 = com.google.gson.annotations.SerializedName

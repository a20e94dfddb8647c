package app.model2

interface NullableIntSource {
    fun getValue(): Int?

    object Sentinels {
        val nullSourceA = object : NullableIntSource {
            override fun getValue(): Int? = null
        }

        val nullSourceB = object : NullableIntSource {
            override fun getValue(): Int? = null
        }
    }
}

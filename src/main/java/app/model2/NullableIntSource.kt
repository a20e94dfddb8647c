/*
 * A source yielding a nullable Int, with ready-made instances that all return null.
 */
package app.model2

interface NullableIntSource {
    fun getValue(): Int?

    companion object NullHolder {
        val EMPTY = object : NullableIntSource {
            override fun getValue(): Int? = null
        }
    }

    /**
     * Both behave like EMPTY yet are distinct objects, so identity checks can tell them apart.
     */
    object Sentinels {
        val nullSourceA = object : NullableIntSource {
            override fun getValue(): Int? = null
        }

        val nullSourceB = object : NullableIntSource {
            override fun getValue(): Int? = null
        }
    }
}

/** The held value, read as a property. */
val NullableIntSource.value: Int? get() = getValue()

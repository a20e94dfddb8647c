package formatting

/** Builds the name a user is shown under from the parts of their profile. */
object ProfileNameFormatter {
    /** First and last name joined by a space; the nickname when both are blank. */
    fun format(firstName: String?, lastName: String?, nickname: String?): String =
        listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifBlank { nickname.orEmpty() }

    /** [format] under the name NftUserInfo calls it by. */
    fun formatName(firstName: String?, lastName: String?, nickname: String?): String = format(firstName, lastName, nickname)
}

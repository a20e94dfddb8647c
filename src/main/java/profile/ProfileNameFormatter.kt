package profile

/** Builds a user's display name from their name parts. */
object ProfileNameFormatter {
    /** First and last name joined; the nickname when both are blank. */
    fun formatName(firstName: String?, lastName: String?, nickname: String?): String =
        listOfNotNull(firstName, lastName).joinToString(" ").trim().ifBlank { nickname ?: "" }
}

package net.alnoren

import af.b_2

/**
 * Question and answer text of an NFT, with its id, name and description.
 */
data class Content(
    @b_2("answer") val answer: String,
    @b_2("description") val description: String,
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("question") val question: String,
)

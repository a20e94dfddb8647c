package net.alnoren

import af.b_2

/**
 * duration and extension are typed Any, so readers must check their runtime type before using
 * them.
 */
data class Media(
    @b_2("duration") val duration: Any,
    @b_2("extension") val extension: Any,
    @b_2("fileName") val fileName: String,
    @b_2("height") val height: Int,
    @b_2("id") val id: Int,
    @b_2("original") val original: String,
    @b_2("placeholder") val placeholder: String,
    @b_2("size") val size: Int,
    @b_2("thumb") val thumb: String,
    @b_2("type") val type: String,
    @b_2("videoStream") val videoStream: String,
    @b_2("width") val width: Int
)

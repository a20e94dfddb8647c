/*
 * Defines the fixed steps shown on the help screen, each pairing a drawable with a numbered title
 * and a description.
 */
package app.help

import com.quasavik.androidapp.R

/**
 * Declaration order matches the numbers in the titles, and values() returns entries in that order.
 */
enum class HelpStep(val iconRes: Int, val title: String, val description: String) {
    First(
        R.drawable.image_help_first_step,
        "1. Send a request",
        "Ask for a private video call, send a direct message, or request exclusive content"
    ),
    Second(
        R.drawable.image_help_second_step,
        "2. Pay",
        "If a creator accepts your request — pay via bank card or Acme credits."
    ),
    Third(
        R.drawable.image_help_third_step,
        "3. Get a response",
        "Connect with the creator or turn shared content into NFTs that can be published on your feed or sold on the marketplace."
    )
}

package app.ui.usercard

import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import com.quasavik.androidapp.R

/** The follow button's state as shown: its label and text colour; labelRes is null only for LOADING. */
enum class FollowState(val labelRes: Int?, val color: Color) {
    FOLLOW(R.string.follow, ColorPalette.buttonText),
    LOADING(null, ColorPalette.buttonText),
    FOLLOWING(R.string.following, ColorPalette.black);

    /** Whether the user is followed; null while that is loading. */
    val isFollow: Boolean? get() = when (this) { FOLLOW -> false; LOADING -> null; FOLLOWING -> true }
}

/*
 * Closing tip of the my-profile sequence: unnumbered, no next tip, a "lets start" button, anchored
 * bottom-center.
 */
package tips

import app.anchor.AnchorPosition
import com.quasavik.androidapp.R

object MyProfileGarmeBexTip : Tip(
    titleRes = R.string.ready_to_earn,
    subtitleRes = R.string.my_profile_first_subtitle,
    buttonTextRes = R.string.lets_start,
    tipKey = "MyProfileGarmeBex",
    alignment = AnchorPosition.BottomCenter,
)
